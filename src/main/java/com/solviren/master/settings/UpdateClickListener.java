/*
 * Click listener attached to DownloadProgressItem rows. It looks up the current UpdateTask, starts
 * it when isInstalled is true and stops it otherwise, then asks the page to refresh its update row
 * at once. Without a task nothing happens.
 */
package com.solviren.master.settings;

import android.view.View;

import com.solviren.kingmaster.network.updata.SafeUpdateManager;
import com.solviren.kingmaster.network.updata.UpdateTask;

class UpdateClickListener implements View.OnClickListener {
    final RelatedSettingPage page;

    UpdateClickListener(RelatedSettingPage relatedSettingPage) {
        this.page = relatedSettingPage;
    }

    @Override
    public void onClick(View view) {
        UpdateTask updateTask = SafeUpdateManager.getInstance().getUpdateTask();
        if (updateTask != null) {
            if (updateTask.isInstalled()) {
                updateTask.start();
            } else {
                updateTask.stop();
            }
            this.page.postRefreshStateNow();
        }
    }
}
