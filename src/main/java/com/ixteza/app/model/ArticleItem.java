/*
 * JSON-mapped article entry carrying a title, link, abstract and source name; the constructor
 * fixes its type tag to ARTICLE, and its link feeds the base class's getUrl.
 */
package com.ixteza.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixteza.app.adapter.ItemType;

public class ArticleItem extends AbstractListItem {
    @Expose
    private final String type;

    @Expose
    private String title;

    @Expose
    private String url;

    /**
     * Mapped from the JSON key "abstract", which cannot be a Java field name because it is a
     * keyword.
     */
    @Expose
    @SerializedName("abstract")
    private String articleAbstract;

    @Expose
    private String sourceName;

    public ArticleItem() {
        this.type = ARTICLE;
    }

    @Override
    protected String getActualUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getArticleAbstract() {
        return articleAbstract;
    }

    /**
     * @return Name of the article source to be shown (e.g. MacWorld).
     */
    public String getSourceName() {
        return sourceName;
    }

    @Override
    public String toString() {
        return title;
    }

    @Override
    public ItemType getType() {
        return ItemType.ARTICLE;
    }
}
