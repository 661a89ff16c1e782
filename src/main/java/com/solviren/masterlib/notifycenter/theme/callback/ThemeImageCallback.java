package com.solviren.masterlib.notifycenter.theme.callback;

import android.graphics.Bitmap;

/**
 * Answer of a theme image load: the requested name, the key it was loaded under and the bitmap;
 * a failed load answers all three as null.
 */
public interface ThemeImageCallback {
    void onImageLoaded(String name, String path, Bitmap bitmap);
}
