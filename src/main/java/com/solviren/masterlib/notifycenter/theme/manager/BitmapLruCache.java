/*
 * Sizes cached bitmaps in kilobytes to match the budget from BitmapCache.calculateCacheSize, and
 * recycles bitmaps only when they are evicted, not when they are replaced or removed. A 1080x1920
 * ARGB_8888 bitmap has 4320 row bytes, so it counts as 4320 * 1920 / 1024 = 8100.
 */
package com.solviren.masterlib.notifycenter.theme.manager;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapLruCache extends LruCache {

    final BitmapCache owner;

    BitmapLruCache(BitmapCache owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    protected void entryRemoved(boolean evicted, Object oldKey, Object oldValue, Object newVale) {
        recycleEvicted(evicted, (String) oldKey, (Bitmap) oldValue, (Bitmap) newVale);
    }

    @Override
    protected int sizeOf(Object key, Object value) {
        return getBitmapSize((String) key, (Bitmap) value);
    }

    protected int getBitmapSize(String key, Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
    }

    protected void recycleEvicted(boolean evicted, String oldKey, Bitmap oldValue, Bitmap newVale) {
        if (evicted && oldValue != null && !oldValue.isRecycled()) {
            oldValue.recycle();
        }
    }
}
