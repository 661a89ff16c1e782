/*
 * Runnable posted by LayerVisibilityCallback.onEnd 300 ms after an animation ends. It reverses
 * what onStart did by showing the top view and hiding the bottom one, then invalidates the content
 * view so it redraws. A null top or bottom view is skipped.
 */
package com.solviren.master.main.ui.page.layer;

import android.view.View;

class DelayedInvalidateTask implements Runnable {
    final LayerVisibilityCallback callback;

    DelayedInvalidateTask(LayerVisibilityCallback cb) {
        this.callback = cb;
    }

    @Override
    public void run() {
        if (callback.layer.topView != null) {
            callback.layer.topView.setVisibility(View.VISIBLE);
        }
        if (callback.layer.bottomView != null) {
            callback.layer.bottomView.setVisibility(View.INVISIBLE);
        }
        callback.layer.getContentView().invalidate();
    }
}
