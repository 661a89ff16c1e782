package com.solviren.masterlib.notifycenter.notifydex.cloud;

import java.util.Comparator;

/**
 * Orders quick-panel records by their order field, lowest first.
 */
public class CloudItemComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        int left = ((CloudItem) a).getOrder();
        int right = ((CloudItem) b).getOrder();
        return left < right ? -1 : (left == right ? 0 : 1);
    }
}
