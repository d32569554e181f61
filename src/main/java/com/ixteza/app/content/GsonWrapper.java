/*
 * Provides one shared Gson, built on first use, that handles only fields marked with @Expose and
 * maps each list item to its concrete class. Reading dispatches on the item's type field, and
 * writing uses the item's runtime class.
 */
package com.ixteza.app.content;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ixteza.app.model.AbstractListItem;
import com.ixteza.app.model.ArticleItem;
import com.ixteza.app.model.ImageItem;
import com.ixteza.app.model.QuoteItem;
import com.ixteza.app.util.MyLog;

import java.lang.reflect.Type;

public final class GsonWrapper {
    private static Gson instance;

    private GsonWrapper() {
    }

    /**
     * synchronized, so concurrent first calls build only one instance.
     */
    public static synchronized Gson getInstance() {
        if (instance == null) {
            instance = new GsonBuilder().registerTypeAdapter(AbstractListItem.class,
                    new ListItemDeserializer()).excludeFieldsWithoutExposeAnnotation().create();
        }
        return instance;
    }

    /**
     * Registered for the exact type AbstractListItem only.
     */
    private static class ListItemDeserializer implements JsonDeserializer<AbstractListItem>,
            JsonSerializer<AbstractListItem> {
        @Override
        public AbstractListItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            try {
                JsonObject o = json.getAsJsonObject();
                // A missing type key makes get return null, and the exception that follows is
                // caught below.
                String type = o.get(Constants.TYPE).getAsString();
                switch (type) {
                    case Constants.ARTICLE:
                        return context.deserialize(json, ArticleItem.class);
                    case Constants.QUOTE:
                        return context.deserialize(json, QuoteItem.class);
                    case Constants.IMAGE:
                        return context.deserialize(json, ImageItem.class);
                }
            } catch (Exception e) {
                MyLog.logStackTrace(e);
            }
            // Unknown types and failures yield null, which ContentLoader strips from network data.
            return null;
        }

        @Override
        public JsonElement serialize(AbstractListItem src, Type typeOfSrc, JsonSerializationContext context) {
            // Serializing as the runtime subclass writes that subclass's fields and does not come
            // back to this adapter, which only matches the exact base type.
            return context.serialize(src, src.getClass());
        }
    }
}
