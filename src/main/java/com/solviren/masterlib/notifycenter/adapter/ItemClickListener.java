/*
 * Click listener fixed to one row position; on click it forwards that position to the adapter's
 * clickCallback, read at click time, and does nothing when no callback is set.
 */
package com.solviren.masterlib.notifycenter.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final NotifyCenterAdapter adapter;
    final int position;

    ItemClickListener(NotifyCenterAdapter notifyCenterAdapter, int position) {
        this.adapter = notifyCenterAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.clickCallback != null) {
            this.adapter.clickCallback.onItemClick(this.position);
        }
    }
}
