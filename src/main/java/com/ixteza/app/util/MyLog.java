/*
 * Logging helpers that join their arguments into one line and send it to Crashlytics.log; every
 * level method and both stack-trace methods go through runLogs.
 */
package com.ixteza.app.util;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

public final class MyLog {
    private static final boolean DEBUG = false;

    private static final String TAG = "RPOST";

    private MyLog() {

    }

    public static void logStackTrace() {
        // Logs each frame of the calling thread's current stack as its own verbose line.
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            v(element);
        }
    }

    public static void logStackTrace(final Throwable throwable) {
        // The throwable itself is logged first, then each of its frames as a separate line.
        runLogs(Log.WARN, throwable);
        for (StackTraceElement element : throwable.getStackTrace()) {
            runLogs(Log.WARN, element);
        }
    }

    public static void v(final Object... messages) {
        runLogs(Log.VERBOSE, messages);
    }

    public static void d(Object... messages) {
        runLogs(Log.DEBUG, messages);
    }

    public static void i(final Object... messages) {
        runLogs(Log.INFO, messages);
    }

    public static void w(final Object... messages) {
        runLogs(Log.WARN, messages);
    }

    private static String buildString(final Object[] messages) {
        StringBuilder builder = new StringBuilder();
        for (Object message : messages) {
            // Every message, including the last, gets a trailing space: ("a", 1) yields "a 1 ".
            builder.append(message);
            builder.append(" ");
        }
        return builder.toString();
    }

    private static void runLogs(final int priority, final Object... messages) {
        Crashlytics.log(buildString(messages));
    }
}
