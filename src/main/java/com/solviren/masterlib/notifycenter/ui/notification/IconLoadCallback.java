package com.solviren.masterlib.notifycenter.ui.notification;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

/**
 * Puts an updated row's loaded icon on the list's image view that carries the icon's key.
 */
class IconLoadCallback implements com.solviren.masterlib.helper.IconLoadCallback {
    final NotifyCenterListLayout layout;

    IconLoadCallback(NotifyCenterListLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onIconLoaded(Bitmap bitmap, String key) {
        if (bitmap != null && !bitmap.isRecycled() && !TextUtils.isEmpty(key) && layout.listView != null) {
            View view = layout.listView.findViewWithTag(key);
            if (view instanceof ImageView) {
                ((ImageView) view).setImageBitmap(bitmap);
            }
        }
    }
}
