package com.ixteza.app.model;

import com.google.gson.annotations.Expose;
import com.ixteza.app.adapter.ItemType;

/**
 * Image entry, tagged "image" in JSON. It has no url of its own, so getUrl returns null.
 */
public class ImageItem extends AbstractListItem {
    @Expose
    private final String type;

    @Expose
    private String title;

    public ImageItem() {
        this.type = IMAGE;
    }

    /**
     * Text to be shown superimposed over the image. Could be null if there is no text.
     * @return The text to be shown superimposed or null if there is no text.
     */
    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return title;
    }

    @Override
    public ItemType getType() {
        return ItemType.IMAGE;
    }
}
