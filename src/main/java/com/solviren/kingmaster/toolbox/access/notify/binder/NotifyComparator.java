/*
 * Orders strings by comparing characters one by one and returning the first code difference, or
 * the length difference when one string is a prefix of the other. For example "ab" against "abc"
 * gives -1 and "b" against "a" gives 1. Equal strings, two nulls included, give 0.
 */
package com.solviren.kingmaster.toolbox.access.notify.binder;

import android.text.TextUtils;

import java.util.Comparator;

final class NotifyComparator implements Comparator {
    NotifyComparator() {
    }

    @Override
    public int compare(Object a, Object b) {
        return compareStrings((String) a, (String) b);
    }

    public int compareStrings(String a, String b) {
        int ret = 0;
        if (TextUtils.equals(a, b)) {
            return 0;
        }
        char[] aCharArray = a.toCharArray();
        char[] bCharArray = b.toCharArray();
        int len = Math.min(aCharArray.length, bCharArray.length);
        for (int i = 0; i < len; i++) {
            if (aCharArray[i] != bCharArray[i]) {
                return aCharArray[i] - bCharArray[i];
            }
        }
        if (ret == 0) {
            ret = aCharArray.length - bCharArray.length;
        }
        return ret;
    }
}
