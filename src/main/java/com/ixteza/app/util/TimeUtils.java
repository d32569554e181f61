/*
 * Fixed unit factors; Tracker divides elapsed milliseconds by MILLIS_IN_SECOND.
 */
package com.ixteza.app.util;

public class TimeUtils {
    public static final int HOURS_IN_DAY = 24;

    public static final int MINUTES_IN_HOUR = 60;

    public static final int SECONDS_IN_MINUTE = 60;

    public static final int MILLIS_IN_SECOND = 1000;
}
