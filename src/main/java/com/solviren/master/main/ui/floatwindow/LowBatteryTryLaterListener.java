/*
 * Try-later handler: dismisses the banner and brings up the small window, then reports the click
 * for the banner's type.
 */
package com.solviren.master.main.ui.floatwindow;

import android.view.View;

class LowBatteryTryLaterListener implements View.OnClickListener {
    final LowBatteryFloatWindow window;

    LowBatteryTryLaterListener(LowBatteryFloatWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        this.window.dismiss(true);
        this.window.reportClick();
    }
}
