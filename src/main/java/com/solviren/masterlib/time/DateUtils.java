package com.solviren.masterlib.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Time helpers shared by the cloud configuration readers.
 */
public class DateUtils {
    public static final long SECOND_IN_MILLIS = 1000L;
    public static final long HOUR_IN_MILLIS = 3600000L;
    public static final long DAY_IN_MILLIS = 86400000L;
    public static final long WEEK_IN_MILLIS = 604800000L;

    /**
     * True once interval ms lie between last and now. A last time in the future (the clock set
     * back) counts as elapsed too.
     */
    public static boolean isIntervalElapsed(long last, long now, long interval) {
        return now - last >= interval || now < last;
    }

    public static boolean isIntervalElapsed(long last, long interval) {
        return isIntervalElapsed(last, System.currentTimeMillis(), interval);
    }

    public static boolean isIntervalPassed(long last, long interval) {
        return isIntervalElapsed(last, interval);
    }

    /** Parses "yyyy-MM-dd HH:mm:ss" into epoch ms. */
    public static long parseTime(String time) throws ParseException {
        if (time == null) {
            throw new ParseException("no time", 0);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time.trim()).getTime();
    }
}
