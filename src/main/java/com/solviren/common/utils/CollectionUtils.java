package com.solviren.common.utils;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** True for a null or empty collection. */
    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
