package com.solviren.master.main.ui;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Joins styled segments into one text, each segment keeping its size and colour.
 */
public class StyledTextUtil {

    public static CharSequence join(StyledSegment... segments) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (segments == null) {
            return builder;
        }
        for (StyledSegment segment : segments) {
            if (segment == null || segment.text == null) {
                continue;
            }
            int start = builder.length();
            builder.append(segment.text);
            int end = builder.length();
            builder.setSpan(new AbsoluteSizeSpan(segment.sizeDp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(segment.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
