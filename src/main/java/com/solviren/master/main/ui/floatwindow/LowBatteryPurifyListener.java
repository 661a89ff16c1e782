/*
 * Handler for the main button: it opens the target screen for the banner's type, then dismisses
 * the banner without showing the small window.
 */
package com.solviren.master.main.ui.floatwindow;

import android.view.View;

class LowBatteryPurifyListener implements View.OnClickListener {
    final LowBatteryFloatWindow window;

    LowBatteryPurifyListener(LowBatteryFloatWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        this.window.guideManager.launchTargetActivity(this.window.type);
        this.window.dismiss();
    }
}
