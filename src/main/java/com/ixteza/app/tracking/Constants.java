/*
 * Names for analytics events and user-profile properties, shared by Tracker and TrackerInitializer
 * through static import.
 */
package com.ixteza.app.tracking;

final class Constants {
    private Constants() {

    }

    // EVENT
    static final String STORY_OPENED = "Story opened";
    static final String SIGN_UP = "Sign up";
    static final String ITEM_OPENED = "Item opened";
    static final String SESSION_DURATION = "Session duration";
    static final String STORY_DURATION = "Story duration";
    static final String COVER_SEEN = "Cover seen";
    static final String STORY_SHARED = "Story shared";

    // PEOPLE PROPERTIES
    static final String NAME_S = "$name";
    /**
     * Keys starting with "$" are Mixpanel's reserved profile properties; the others are custom
     * properties, several of them also used as counters through increment.
     */
    static final String EMAIL_S = "$email";
    static final String PHONE_S = "$phone";
    static final String CREATED_DATE = "Created";
    static final String UNIQUE_ID = "Unique ID";
    static final String TIMES_OPENED = "Times opened";
    static final String ITEMS_OPENED = "Items opened";
    static final String SESSION_TOT_DURATION = "Session tot duration";
    static final String STORY_TOT_DURATION = "Story tot duration";

    /**
     * Property keys inside event payloads: TITLE and STORY_TITLE carry story titles, and LENGTH
     * carries a duration in whole seconds.
     */
    static final String TITLE = "title";
    static final String LENGTH = "length";

    static final String EMAIL = "Email";
    static final String STORY_TITLE = "story title";
}
