/*
 * Builds the Mixpanel client when the extender supplies an API key, otherwise returns null. It
 * identifies the profile by the client's distinct id, turns on push handling when a sender id
 * exists, writes set-once profile properties, sends a sign-up event only on the first run recorded
 * in shared preferences, and adds one to a times-opened counter. Any exception during these steps
 * is logged and yields null, so Tracker stays inert.
 */
package com.ixteza.app.tracking;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.ixteza.app.extension.ExtenderProvider;
import com.ixteza.app.extension.TrackerExtender;
import com.ixteza.app.util.MyLog;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.Date;

import org.json.JSONObject;

import static com.ixteza.app.tracking.Constants.*;

final class TrackerInitializer {
    private static final String KEY_IS_FIRST_TIME = "is_first_time";
    private static final String PREFERENCES_NAME = "traking.pref";

    private TrackerInitializer() {
    }

    static MixpanelAPI init(final Context context) {
        MixpanelAPI api = null;
        TrackerExtender extender = ExtenderProvider.getExtender().getTrackerExtender();
        String key = extender.getMixPanelApiKey();
        if (key != null) {
            try {
                // Index 0 throws when no Google account exists; the catch below then turns the
                // result into null.
                Account account = AccountManager.get(context).getAccountsByType("com.google")[0];
                api = MixpanelAPI.getInstance(context, key);

                api.getPeople().identify(api.getDistinctId());

                String senderIdForPushes = extender.getSenderIdForPushes();
                if (senderIdForPushes != null) {
                    api.getPeople().initPushHandling(senderIdForPushes);
                }

                JSONObject properties = SystemInformation.getDefaultProperties(context);
                properties.put(CREATED_DATE, new Date());
                properties.put(EMAIL_S, account.name);
                properties.put(UNIQUE_ID, api.getDistinctId());
                // setOnce keeps values already on the profile, so the creation date and email stay
                // those of the first run.
                api.getPeople().setOnce(properties);

                if (isFirstTime(context)) {
                    api.track(SIGN_UP, new JSONObject());
                    discardFirstTime(context);
                }

                api.getPeople().increment(TIMES_OPENED, 1);
            } catch (Exception e) {
                MyLog.logStackTrace(e);
                api = null;
            }
        }
        return api;
    }

    private static boolean isFirstTime(final Context context) {
        return getPreferences(context).getBoolean(KEY_IS_FIRST_TIME, true);
    }

    private static void discardFirstTime(final Context context) {
        // commit writes synchronously, so the flag is stored before init returns and later runs
        // skip the sign-up event.
        getPreferences(context).edit().putBoolean(KEY_IS_FIRST_TIME, false).commit();
    }

    private static SharedPreferences getPreferences(final Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

}
