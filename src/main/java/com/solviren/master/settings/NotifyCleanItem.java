/*
 * Icon row in SettingsListPage for notification cleaning. Its checked state comes straight from
 * NotifyServiceUtils.isNotificationServiceReady, and onClick branches on that state. When the
 * service is ready, a tap reports a statistics event and opens NotifyCleanSettingActivity.
 * Otherwise it opens NotifyCleanOpenActivity with an open-type extra. Both activities are started
 * for a result with request code 0 through the page's activity.
 */
package com.solviren.master.settings;

import android.content.Context;
import android.content.Intent;

import com.solviren.kingmaster.toolbox.access.notify.binder.NotifyServiceUtils;
import com.solviren.kingmaster.toolbox.notifyclean.ui.NotifyCleanOpenActivity;
import com.solviren.kingmaster.toolbox.notifyclean.ui.NotifyCleanSettingActivity;
import com.solviren.kingmaster.settings.list.item.IconSettingItem;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.kingstudio.purify.R;

class NotifyCleanItem extends IconSettingItem {
    final SettingsListPage page;

    NotifyCleanItem(SettingsListPage settingsListPage) {
        this.page = settingsListPage;
    }

    @Override
    public String getTitle(Context context) {
        return this.page.getString(R.string.km_setting_notify_clean);
    }

    @Override
    public void onClick(Context context) {
        Intent intent;
        // isChecked is read at tap time, so the branch follows the service's current state rather
        // than what the row last displayed.
        if (isChecked()) {
            StatsReporter.report(382054);
            intent = new Intent(context, NotifyCleanSettingActivity.class);
        } else {
            intent = new Intent(context, NotifyCleanOpenActivity.class);
            // Only the open activity's intent gets "action_open_type" set to 1; the settings
            // activity receives no extras.
            intent.putExtra("action_open_type", 1);
        }
        this.page.getActivity().startActivityForResult(intent, 0);
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public String getSummary(Context context) {
        return this.page.getString(R.string.km_setting_notify_clean_summary);
    }

    @Override
    public void refreshIcon() {
        getViewHolder().icon.setImageResource(R.drawable.notice_purify_set);
    }

    @Override
    public boolean isChecked() {
        return NotifyServiceUtils.isNotificationServiceReady();
    }
}
