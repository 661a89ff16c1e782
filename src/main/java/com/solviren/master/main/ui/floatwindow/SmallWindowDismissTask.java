/*
 * Timeout runnable that dismisses the small window and ends the guide run if the window is still
 * shown.
 */
package com.solviren.master.main.ui.floatwindow;

class SmallWindowDismissTask implements Runnable {
    final SmallFloatWindow window;

    SmallWindowDismissTask(SmallFloatWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        this.window.dismiss(true);
    }
}
