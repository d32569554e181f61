/*
 * Keys and values read from story JSON; each of the three type values selects a list item class in
 * GsonWrapper.
 */
package com.ixteza.app.content;

public final class Constants {
    private Constants() {
    }

    // types of list items
    public static final String TYPE = "type";
    public static final String ARTICLE = "article";
    public static final String QUOTE = "quote";
    public static final String IMAGE = "image";

    public static final String ABSTRACT = "abstract";
}
