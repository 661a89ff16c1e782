package com.solviren.masterlib.notifyclean.util;

import android.widget.TextView;

import java.util.Comparator;

/**
 * Orders the text views of a custom notification layout so that the title comes first: larger
 * text first; views of the same text size keep their layout order.
 */
class TextViewComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return Float.compare(((TextView) o2).getTextSize(), ((TextView) o1).getTextSize());
    }
}
