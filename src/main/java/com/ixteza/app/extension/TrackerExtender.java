package com.ixteza.app.extension;

/**
 * The flavor's Mixpanel keys. Its real token and sender id are not in the sources: these are
 * named placeholders (see README).
 */
public class TrackerExtender {
    private static final String MIXPANEL_API_KEY = "MIXPANEL_TOKEN_PLACEHOLDER";
    private static final String SENDER_ID_FOR_PUSHES = "GCM_SENDER_ID_PLACEHOLDER";

    public String getMixPanelApiKey() {
        return MIXPANEL_API_KEY;
    }

    public String getSenderIdForPushes() {
        return SENDER_ID_FOR_PUSHES;
    }
}
