/*
 * Receives icons loaded asynchronously for NotifyCenterAdapter. It finds the view tagged with the
 * icon's key in the swipe helper's list view and, if that view is an ImageView, sets the bitmap on
 * it. Because bindView tags each icon view with its key, a row recycled for another notification
 * no longer matches and is left alone. A recycled bitmap, an empty key, or a missing helper or
 * list view makes the call do nothing.
 */
package com.solviren.masterlib.notifycenter.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.solviren.masterlib.helper.IconLoadCallback;

class ImageLoadCallback implements IconLoadCallback {
    final NotifyCenterAdapter adapter;

    ImageLoadCallback(NotifyCenterAdapter notifyCenterAdapter) {
        this.adapter = notifyCenterAdapter;
    }

    @Override
    public void onIconLoaded(Bitmap bitmap, String key) {
        if (bitmap != null && !bitmap.isRecycled() && !TextUtils.isEmpty(key)) {
            View listView;
            if (this.adapter.swipeHelper != null) {
                listView = this.adapter.swipeHelper.getListView();
            } else {
                listView = null;
            }
            if (listView != null) {
                View iconView = listView.findViewWithTag(key);
                if (iconView != null && (iconView instanceof ImageView)) {
                    ((ImageView) iconView).setImageBitmap(bitmap);
                }
            }
        }
    }
}
