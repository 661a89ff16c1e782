package com.solviren.masterlib.notifyclean.beans;

import android.text.TextUtils;

/**
 * A kept notification record for the statistics: the package, how many times it was posted,
 * how many of those were cleaned, and the time of the last one. Written as
 * "package|count|cleaned|time" and read back by parse.
 */
public class SimpleRecord {
    public final String packageName;
    public int count;
    public int cleaned;
    public long time;

    public SimpleRecord(String packageName, int count, int cleaned, long time) {
        this.packageName = packageName;
        this.count = count;
        this.cleaned = cleaned;
        this.time = time;
    }

    /** Null for text that is not "package|count|cleaned|time". */
    public static SimpleRecord parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String[] parts = text.split("\\|");
        if (parts.length != 4) {
            return null;
        }
        try {
            return new SimpleRecord(parts[0], Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Long.parseLong(parts[3]));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public long getTime() {
        return time;
    }

    /** Report values of the posted notifications: package and count. */
    public String[] getParams() {
        return new String[]{packageName, String.valueOf(count)};
    }

    /** Report values of the clean results: package and cleaned count. */
    public String[] getResultParams() {
        return new String[]{packageName, String.valueOf(cleaned)};
    }

    @Override
    public String toString() {
        return packageName + "|" + count + "|" + cleaned + "|" + time;
    }
}
