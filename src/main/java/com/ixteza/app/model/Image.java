package com.ixteza.app.model;

import com.google.gson.annotations.Expose;

/**
 * Image of the feed: its address and its size in pixels.
 */
public class Image {
    @Expose
    private String url;

    @Expose
    private int width;

    @Expose
    private int height;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
