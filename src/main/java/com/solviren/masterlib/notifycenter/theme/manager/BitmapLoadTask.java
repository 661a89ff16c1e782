/*
 * Runs one background decode for BitmapCache.loadImage: decodeSampledFile decodes and caches the
 * bitmap, then the callback gets the path, the key loadImage computed and the bitmap. A null
 * bitmap or a null callback means no callback at all.
 */
package com.solviren.masterlib.notifycenter.theme.manager;

import android.graphics.Bitmap;

import com.solviren.masterlib.notifycenter.theme.callback.ThemeImageCallback;

class BitmapLoadTask implements Runnable {

    final BitmapCache         cache;
    final String              path;
    final int                 height;
    final int                 width;
    final ThemeImageCallback  callback;
    final String              cacheKey;

    BitmapLoadTask(BitmapCache cache, String path, int height, int width, ThemeImageCallback callback,
                   String cacheKey) {
        this.cache = cache;
        this.path = path;
        this.height = height;
        this.width = width;
        this.callback = callback;
        this.cacheKey = cacheKey;
    }

    @Override
    public void run() {
        Bitmap bitmap = cache.decodeSampledFile(path, height, width);
        if (bitmap != null && callback != null) {
            callback.onImageLoaded(path, cacheKey, bitmap);
        }
    }
}
