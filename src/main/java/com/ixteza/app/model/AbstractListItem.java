/*
 * Base for the list items a story holds, with the id, image and update text every item shares;
 * each subclass reports its ItemType and may supply a raw URL that getUrl normalizes.
 */
package com.ixteza.app.model;

import com.google.gson.annotations.Expose;
import com.ixteza.app.adapter.ItemType;

public abstract class AbstractListItem {
    protected static final String ARTICLE = "article";
    protected static final String IMAGE = "image";
    protected static final String QUOTE = "quote";

    @Expose
    private long id;

    @Expose
    private Image image;

    @Expose
    private String updated;

    AbstractListItem() {

    }

    public long getId() {
        return id;
    }

    public Image getImage() {
        return image;
    }

    public String getUpdated() {
        return updated;
    }

    public final String getUrl() {
        String url = getActualUrl();
        // Prefix URLs that lack a scheme with "http://".
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        return url;
    }

    protected String getActualUrl() {
        return null;
    }

    public abstract ItemType getType();
}
