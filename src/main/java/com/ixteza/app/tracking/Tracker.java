/*
 * Static front for analytics: init stores the Mixpanel client from TrackerInitializer, and every
 * call that reports to Mixpanel is skipped while that client is null. didSeeCover records the
 * current story title, which didOpenItem and didOpenStory then attach to their events. Story time
 * is measured between calls to trackStoryChange, which didSeeCover makes on each new cover, and
 * session time between startTrackSession and stopTrackSession; both are sent in whole seconds as
 * an event and added to a profile total.
 */
package com.ixteza.app.tracking;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ixteza.app.util.MyLog;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONException;
import org.json.JSONObject;

import static com.ixteza.app.tracking.Constants.*;
import static com.ixteza.app.util.TimeUtils.MILLIS_IN_SECOND;

public final class Tracker {
    /**
     * Title of the last cover seen; read by the item and story events.
     */
    private static String cachedStoryTitle;
    private static String openedStoryTitle;
    /**
     * -1 means no story timing has begun yet.
     */
    private static long storyTimeStart = -1;
    private static long timeAtStart;

    private static MixpanelAPI mixpanelAPI;

    private Tracker() {
    }

    /**
     * Initialize the tracker with the current context.
     *
     * @param context The initialization context.
     */
    public static void init(final Context context) {
        mixpanelAPI = TrackerInitializer.init(context);
    }

    public static void didSeeCover(final String storyTitle) {
        // Repeated calls for the same title are ignored, so each cover change counts once;
        // storyTitle must not be null since equals is called on it.
        if (!storyTitle.equals(cachedStoryTitle)) {
            cachedStoryTitle = storyTitle;
            trackEvent(COVER_SEEN, TITLE, storyTitle, true);
            trackStoryChange();
        }
    }

    public static void didOpenItem() {
        trackEvent(ITEM_OPENED, STORY_TITLE, cachedStoryTitle, true);
    }

    public static void didOpenStory() {
        // Null-safe: fires only when the cached title differs from the last one opened, so with no
        // cover seen yet (both null) nothing is sent.
        if (!TextUtils.equals(openedStoryTitle, cachedStoryTitle)) {
            openedStoryTitle = cachedStoryTitle;
            trackEvent(STORY_OPENED, TITLE, cachedStoryTitle, true);
        }
    }

    public static void didShareStory() {
        trackEvent(STORY_SHARED);
    }

    public static void startTrackSession() {
        timeAtStart = System.currentTimeMillis();
    }

    public static void stopTrackSession() {
        long finishTime = System.currentTimeMillis();
        // Integer division drops the remainder: 125,400 ms becomes 125 seconds.
        long secondsToTrack = (finishTime - timeAtStart) / MILLIS_IN_SECOND;
        trackEvent(SESSION_DURATION, LENGTH, String.valueOf(secondsToTrack), false);
        increment(SESSION_TOT_DURATION, secondsToTrack);

        if (mixpanelAPI != null) {
            mixpanelAPI.flush();
        }
    }

    public static void trackStoryChange() {
        long timeAtEndOfStory = System.currentTimeMillis();
        // The first call only starts the clock; later calls report the time since the previous
        // call and restart it.
        if (storyTimeStart != -1) {
            long secondsToTrack = (timeAtEndOfStory - storyTimeStart) / MILLIS_IN_SECOND;
            trackEvent(STORY_DURATION, LENGTH, String.valueOf(secondsToTrack), false);
            increment(STORY_TOT_DURATION, secondsToTrack);
        }
        storyTimeStart = timeAtEndOfStory;
    }

    private static void increment(final String key, final double value) {
        if (mixpanelAPI != null) {
            mixpanelAPI.getPeople().increment(key, value);
        }
    }

    private static void trackEvent(final String eventName) {
        trackEvent(eventName, null);
    }

    private static void trackEvent(final String eventName, final JSONObject jsonObject) {
        if (mixpanelAPI != null) {
            mixpanelAPI.track(eventName, jsonObject);
        }
    }

    private static void trackEvent(final String eventName,
                                   final String contentName,
                                   final String contentValue,
                                   final boolean increment) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(contentName, contentValue);
            trackEvent(eventName, properties);

            // Also bumps a profile counter named after the event itself, e.g. "Cover seen" by 1.
            if (increment) {
                increment(eventName, 1);
            }
        } catch (JSONException e) {
            MyLog.logStackTrace(e);
        }
    }

    public static void tryOpenInAppMessage(final Activity activity) {
        if (mixpanelAPI != null) {
            mixpanelAPI.getPeople().showNotificationIfAvailable(activity);
        }
    }

    public static void flush() {
        if (mixpanelAPI != null) {
            mixpanelAPI.flush();
        }
    }

}
