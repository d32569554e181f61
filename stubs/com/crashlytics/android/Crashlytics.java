// Stand-in for the Crashlytics crash reporting service, which no registry serves: it reports
// nothing and passes each logged line to android.util.Log.
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

public final class Crashlytics {
    private static final String TAG = "Crashlytics";

    private Crashlytics() {
    }

    public static void start(Context context) {
        Log.i(TAG, "crash reporting stand-in started for " + context.getPackageName());
    }

    public static void log(String message) {
        Log.println(Log.INFO, TAG, message);
    }
}
