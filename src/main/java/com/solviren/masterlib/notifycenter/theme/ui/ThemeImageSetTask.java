package com.solviren.masterlib.notifycenter.theme.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;

/**
 * Shows a loaded picture on the main thread, if the view still shows the item it was loaded for.
 */
class ThemeImageSetTask implements Runnable {
    final NotifyThemeImageView view;
    final Bitmap bitmap;
    final String name;

    ThemeImageSetTask(NotifyThemeImageView view, Bitmap bitmap, String name) {
        this.view = view;
        this.bitmap = bitmap;
        this.name = name;
    }

    @Override
    public void run() {
        if (view.item != null && TextUtils.equals(name, view.item.getName())) {
            view.item.setBitmap(bitmap);
            view.setImageBitmap(bitmap);
        }
    }
}
