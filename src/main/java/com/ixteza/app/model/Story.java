/*
 * Story model filled from JSON: title, subtitle, cover image, author, share link and its ordered
 * list items. An update-flag handler, not marked for JSON, is created lazily on first request
 * unless one was set. Two stories are equal when their ids match, whatever their other fields
 * hold.
 */
package com.ixteza.app.model;

import com.google.gson.annotations.Expose;
import com.ixteza.app.view.updatedview.AbstractUpdateFlagHandler;
import com.ixteza.app.view.updatedview.UpdateFlagFactory;

import java.util.List;

public class Story {
    @Expose
    private long id;

    @Expose
    private String title;

    @Expose
    private String subtitle;

    @Expose
    private String updated;

    @Expose
    private List<AbstractListItem> items;

    @Expose
    private Image image;

    @Expose
    private Author author;

    @Expose
    private String shareUrl;

    private AbstractUpdateFlagHandler updateFlagHandler;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getUpdated() {
        return updated;
    }

    public List<AbstractListItem> getItems() {
        return items;
    }

    public Image getImage() {
        return image;
    }

    public Author getAuthor() {
        return author;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public AbstractUpdateFlagHandler getUpdateFlagHandler() {
        // A null handler, including one set through setUpdateFlagHandler(null), is replaced by the
        // factory default on the next call.
        if (updateFlagHandler == null) {
            updateFlagHandler = UpdateFlagFactory.makeDefault(this);
        }
        return updateFlagHandler;
    }

    public void setUpdateFlagHandler(AbstractUpdateFlagHandler updateFlagHandler) {
        this.updateFlagHandler = updateFlagHandler;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Story story = (Story) o;

        if (id != story.id) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Same folding as Long.hashCode, consistent with the id-only equals; for id 0x100000002
        // the high word 1 XOR the low word 2 gives 3.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public String toString() {
        return title;
    }
}
