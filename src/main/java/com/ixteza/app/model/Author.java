package com.ixteza.app.model;

import com.google.gson.annotations.Expose;

/**
 * Author of a story, shown on its cover.
 */
public class Author {
    @Expose
    private String name;

    @Expose
    private Image image;

    @Expose
    private String url;

    public String getName() {
        return name;
    }

    public Image getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
