/*
 * Applies an app icon delivered by an icon loader. The first view in the layout tagged with the
 * package name receives the bitmap if that view is an ImageView.
 */
package com.solviren.masterlib.notifycenter.ui.notification;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

class ListIconLoadCallback implements com.solviren.masterlib.helper.IconLoadCallback {

    final NotifyCenterListLayout layout;

    ListIconLoadCallback(NotifyCenterListLayout listLayout) {
        layout = listLayout;
    }

    public void onIconLoaded(final Bitmap bitmap, final String packageName) {
        // Recycled bitmaps cannot be drawn, and an empty package name gives no tag to search for.
        if (bitmap != null && !bitmap.isRecycled()
                && !TextUtils.isEmpty(packageName)) {
            View view = layout.findViewWithTag(packageName);
            // findViewWithTag returns only the first match, so at most one row per package gets
            // the icon.
            if (view != null && (view instanceof ImageView))
                ((ImageView) view).setImageBitmap(bitmap);
        }
    }
}
