/*
 * Receives the bitmap loaded for an app shortcut icon and sets it on the view; a null bitmap or
 * view leaves the view showing whatever it had before.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.solviren.masterlib.notifycenter.notifydex.interfaces.IconCallback;

class IconLoadCallback implements IconCallback {
    final AppShortcutHandler owner;

    IconLoadCallback(AppShortcutHandler owner) {
        this.owner = owner;
    }

    @Override
    public void setIcon(ImageView imageView, Bitmap bitmap) {
        if (bitmap != null && imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
