/*
 * Runnable the banner posts as its six-second timeout. dismiss(true) hides the banner and, only if
 * it was still shown, brings up the small window.
 */
package com.solviren.master.main.ui.floatwindow;

class LowBatteryDismissTask implements Runnable {
    final LowBatteryFloatWindow window;

    LowBatteryDismissTask(LowBatteryFloatWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        boolean dismissed = this.window.dismiss(true);
        if (dismissed) {
        }
    }
}
