package com.ixteza.app.model;

import com.google.gson.annotations.Expose;
import com.ixteza.app.adapter.ItemType;

/**
 * Quote entry, tagged "quote" in JSON, with its own url and person image.
 */
public class QuoteItem extends AbstractListItem {
    @Expose
    private final String type;

    @Expose
    private String quotePerson;

    @Expose
    private String quotePersonHandle;

    @Expose
    private String quote;

    @Expose
    private String quoteSource;

    @Expose
    private String url;

    @Expose
    private Image quotePersonImage;

    public QuoteItem() {
        this.type = QUOTE;
    }

    @Override
    public String getActualUrl() {
        return url;
    }

    /**
     * @return Name of the person who wrote the quote.
     */
    public String getQuotePerson() {
        return quotePerson;
    }

    /**
     * @return Handle of the quote person.
     */
    public String getQuotePersonHandle() {
        return quotePersonHandle;
    }

    /**
     * @return Quote string.
     */
    public String getQuote() {
        return quote;
    }

    /**
     * @return Source of the quote.
     */
    public String getQuoteSource() {
        return quoteSource;
    }

    /**
     * @return Image of the quote person.
     */
    public Image getQuotePersonImage() {
        return quotePersonImage;
    }

    @Override
    public String toString() {
        return quotePerson;
    }

    @Override
    public ItemType getType() {
        return ItemType.QUOTE;
    }
}
