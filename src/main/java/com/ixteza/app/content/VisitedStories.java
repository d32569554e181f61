/*
 * Records which story ids the user has seen, stored as strings in a string set in
 * SharedPreferences. Each story's update flag handler is chosen from that record: the default
 * handler for seen stories and the new handler otherwise.
 */
package com.ixteza.app.content;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixteza.app.model.Story;
import com.ixteza.app.view.updatedview.UpdateFlagFactory;

import java.util.HashSet;
import java.util.Set;

public final class VisitedStories {
    private static final String PREF_NAME = "visited_stories";
    private static final String KEY_IDS = "key_ids";

    private VisitedStories() {
    }

    private static boolean contains(Context context, long id) {
        return getAll(context).contains(String.valueOf(id));
    }

    public static void attachUpdateViewStatus(Story story, Context context) {
        story.setUpdateFlagHandler(contains(context, story.getId()) ?
                UpdateFlagFactory.makeDefault(story) : UpdateFlagFactory.makeNewHandler());
    }

    private static Set<String> getAll(Context context) {
        // Yields an empty set when nothing is stored yet.
        return getPreferences(context).getStringSet(KEY_IDS, new HashSet<String>());
    }

    public static void add(Context context, long id) {
        // copy: the set returned by SharedPreferences must not be modified
        Set<String> all = new HashSet<>(getAll(context));
        String strStoryId = String.valueOf(id);
        // Writes only when the id is new; commit saves synchronously.
        if (!all.contains(strStoryId)) {
            all.add(strStoryId);
            getPreferences(context).edit().putStringSet(KEY_IDS, all).commit();
        }
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
