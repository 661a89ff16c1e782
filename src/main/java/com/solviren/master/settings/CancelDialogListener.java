/*
 * Handles the cancel button of a settings confirmation dialog. It only dismisses the dialog and
 * reports the click as handled, so no setting changes on this path.
 */
package com.solviren.master.settings;

import android.view.View;

import com.solviren.kingmaster.baseui.dialog.ButtonClickListener;
import com.solviren.kingmaster.baseui.dialog.CommonDialog;

class CancelDialogListener implements ButtonClickListener
{
    final GeneralSettingsPage page;
    final CommonDialog dialog;

    CancelDialogListener(GeneralSettingsPage page, CommonDialog dialog)
    {
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public boolean OnButtonClick(View v)
    {
        dialog.dismiss();
        return true;
    }
}
