/*
 * Applies the small window's current layout parameters to its root view, moving the overlay to the
 * last drag position.
 */
package com.solviren.master.main.ui.floatwindow;

class SmallWindowLayoutTask implements Runnable {
    final SmallFloatWindow window;

    SmallWindowLayoutTask(SmallFloatWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        this.window.windowManager.updateViewLayout(this.window.rootView, this.window.layoutParams);
    }
}
