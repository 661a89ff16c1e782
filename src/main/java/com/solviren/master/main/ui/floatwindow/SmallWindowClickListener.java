/*
 * Tapping the small icon opens the target screen for its type, then dismisses the window and ends
 * the guide run.
 */
package com.solviren.master.main.ui.floatwindow;

import android.view.View;

class SmallWindowClickListener implements View.OnClickListener {
    final SmallFloatWindow window;

    SmallWindowClickListener(SmallFloatWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        this.window.guideManager.launchTargetActivity(this.window.type);
        this.window.dismiss(true);
    }
}
