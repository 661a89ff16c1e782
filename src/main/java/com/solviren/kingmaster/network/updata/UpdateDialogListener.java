/*
 * Handles the update dialog's buttons. Each one finishes the owning UpdateDialogActivity and
 * returns false; install and close also call StatsReporter, and install also hands the application
 * context to InstallHelper.
 */
package com.solviren.kingmaster.network.updata;

import com.solviren.common.app.KApplication;
import com.solviren.kingmaster.baseui.dialog.DialogListener;
import com.solviren.kingmaster.utils.InstallHelper;
import com.solviren.masterlib.network.statics.StatsReporter;

/**
 * 包    名： com.solviren.kingmaster.network.updata
 * 功    能：更新对话框的按钮回调
 */
class UpdateDialogListener implements DialogListener {
    final UpdateDialogActivity activity;

    UpdateDialogListener(UpdateDialogActivity updateDialogActivity) {
        activity = updateDialogActivity;
    }

    @Override
    public boolean onLater() {
        // Only the later choice finishes without a StatsReporter call.
        activity.finish();
        return false;
    }

    @Override
    public boolean onInstall() {
        StatsReporter.report(382085);
        InstallHelper.install(KApplication.getAppContext());
        activity.finish();
        return false;
    }

    @Override
    public boolean onClose() {
        StatsReporter.report(382086);
        activity.finish();
        return false;
    }

}
