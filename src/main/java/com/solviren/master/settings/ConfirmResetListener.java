/*
 * Handles the confirm button of the reset dialog. It starts a ResetTask on its own thread, then
 * dismisses the dialog.
 */
package com.solviren.master.settings;

import android.view.View;

import com.solviren.kingmaster.baseui.dialog.ButtonClickListener;
import com.solviren.kingmaster.baseui.dialog.CommonDialog;

class ConfirmResetListener implements ButtonClickListener
{
    final GeneralSettingsPage page;
    final CommonDialog dialog;

    ConfirmResetListener(GeneralSettingsPage page, CommonDialog dialog)
    {
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public boolean OnButtonClick(View v)
    {
        // The listener passes itself in because the task reaches the page through owner.page, so
        // this listener must keep the page it was built with.
        new ResetTask(this).startThread();
        dialog.dismiss();

        return true;
    }
}
