/*
 * Posts an empty message with what 12 to the start guide layer's handler 200 ms later, doing
 * nothing while that handler is null.
 */
package com.solviren.master.main.ui.page.layer;

class DelayedShowMessageRunnable implements Runnable {

    final StartGuideLayer layer;

    DelayedShowMessageRunnable(StartGuideLayer layer) {
        this.layer = layer;
    }

    @Override
    public void run() {
        if (null != layer.getHandler()) {
            layer.getHandler().sendEmptyMessageDelayed(12, 200);
        }
    }
}
