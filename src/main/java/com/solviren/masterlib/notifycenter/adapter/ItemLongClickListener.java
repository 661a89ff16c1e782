/*
 * Long-click counterpart of ItemClickListener: forwards its fixed position to longClickCallback
 * when one is set, and always returns true, so the long click is consumed even without a callback.
 */
package com.solviren.masterlib.notifycenter.adapter;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final NotifyCenterAdapter adapter;
    final int position;

    ItemLongClickListener(NotifyCenterAdapter notifyCenterAdapter, int position) {
        this.adapter = notifyCenterAdapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        if (this.adapter.longClickCallback != null) {
            this.adapter.longClickCallback.onItemLongClick(this.position);
        }
        return true;
    }
}
