package com.solviren.masterlib.notifyclean.beans;

import android.text.TextUtils;

/**
 * Key of a kept notification record: the posting package and the notification's id. Written as
 * "package|id" and read back by parse.
 */
public class RecordKey {
    public final String packageName;
    public final int id;

    public RecordKey(String packageName, int id) {
        this.packageName = packageName;
        this.id = id;
    }

    /** Null for text that is not "package|id". */
    public static RecordKey parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        int bar = text.lastIndexOf('|');
        if (bar <= 0) {
            return null;
        }
        try {
            return new RecordKey(text.substring(0, bar), Integer.parseInt(text.substring(bar + 1)));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return packageName + "|" + id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RecordKey && ((RecordKey) o).id == id && packageName.equals(((RecordKey) o).packageName);
    }

    @Override
    public int hashCode() {
        return packageName.hashCode() * 31 + id;
    }
}
