/*
 * Animation callback for the main layer that hides the top view and shows the bottom view while
 * the animation runs. When the animation ends it waits 300 ms, then swaps the two views back and
 * redraws through DelayedInvalidateTask.
 */
package com.solviren.master.main.ui.page.layer;

import android.view.View;

import com.solviren.masterlib.layer.AnimCallback;

class LayerVisibilityCallback implements AnimCallback {
    final PurifyMainLayer layer;

    LayerVisibilityCallback(PurifyMainLayer l) {
        this.layer = l;
    }

    @Override
    public void onStart() {
        if (layer.topView != null) {
            layer.topView.setVisibility(View.INVISIBLE);
        }
        if (layer.bottomView != null) {
            layer.bottomView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEnd() {
        layer.getContentView().postDelayed(new DelayedInvalidateTask(this), 300);
    }
}
