/*
 * Back-key handler for the banner: it consumes the back key and dismisses the banner toward the
 * small window. Other keys return false, so they are handled elsewhere.
 */
package com.solviren.master.main.ui.floatwindow;

import android.view.KeyEvent;
import android.view.View;

class LowBatteryKeyListener implements View.OnKeyListener {
    final LowBatteryFloatWindow window;

    LowBatteryKeyListener(LowBatteryFloatWindow window) {
        this.window = window;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.window.dismiss(true);
            return true;
        }
        return false;
    }
}
