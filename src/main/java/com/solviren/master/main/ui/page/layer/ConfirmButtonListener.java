/*
 * Confirm handler for a battery mode dialog: it marks the super mode tip as shown in
 * BatteryModeManager, then dismisses the dialog, and always returns true.
 */
package com.solviren.master.main.ui.page.layer;

import android.view.View;

import com.solviren.kingmaster.baseui.dialog.ButtonClickListener;
import com.solviren.kingmaster.baseui.dialog.CommonDialog;
import com.solviren.master.main.ui.page.layer.mode.BatteryModeManager;

class ConfirmButtonListener implements ButtonClickListener {

    final BatteryModeLayer layer;
    final CommonDialog dialog;

    ConfirmButtonListener(BatteryModeLayer layer, CommonDialog dialog) {
        this.layer = layer;
        this.dialog = dialog;
    }

    @Override
    public boolean OnButtonClick(View view) {
        BatteryModeManager.getInstance().setSuperModeTipShown();
        dialog.dismiss();
        return true;
    }
}
