/*
 * Back-key handler for the small window: it consumes the back key and dismisses with true, which
 * ends the guide run. Other keys return false and pass through unhandled.
 */
package com.solviren.master.main.ui.floatwindow;

import android.view.KeyEvent;
import android.view.View;

class SmallWindowKeyListener implements View.OnKeyListener {
    final SmallFloatWindow window;

    SmallWindowKeyListener(SmallFloatWindow window) {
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
