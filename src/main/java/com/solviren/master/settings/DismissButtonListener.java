/*
 * Button listener for the hint dialog from MainSettingsPage.showAdHintDialog. A click only
 * dismisses the dialog it was built with and returns true as the click result.
 */
package com.solviren.master.settings;

import android.view.View;

import com.solviren.kingmaster.baseui.dialog.ButtonClickListener;
import com.solviren.kingmaster.baseui.dialog.CommonDialog;

class DismissButtonListener implements ButtonClickListener {

    final MainSettingsPage page;
    final CommonDialog dialog;

    DismissButtonListener(MainSettingsPage mainSettingsPage, CommonDialog buttonDialog) {
        this.page = mainSettingsPage;
        this.dialog = buttonDialog;
    }

    @Override
    public boolean OnButtonClick(View view) {
        this.dialog.dismiss();
        return true;
    }
}
