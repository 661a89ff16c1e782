/*
 * Callback for the update confirm dialog. Both buttons post message 9, which closes the page's
 * checking dialog. Confirm also queues the page's updateInfo with SafeUpdateManager and posts
 * message 0, so refreshUpdateState can show the new download's progress row.
 */
package com.solviren.master.settings;

import com.solviren.kingmaster.baseui.dialog.DialogCallback;
import com.solviren.kingmaster.network.updata.SafeUpdateManager;

class UpdateDialogListener implements DialogCallback {
    final RelatedSettingPage page;

    UpdateDialogListener(RelatedSettingPage relatedSettingPage) {
        this.page = relatedSettingPage;
    }

    @Override
    public boolean onConfirm() {
        this.page.getHandler().sendEmptyMessage(9);
        SafeUpdateManager.getInstance().queueUpdate(this.page.updateInfo);
        this.page.postRefreshState();
        return true;
    }

    @Override
    public boolean onCancel() {
        this.page.getHandler().sendEmptyMessage(9);
        return true;
    }

    @Override
    public boolean shouldDismiss() {
        return true;
    }
}
