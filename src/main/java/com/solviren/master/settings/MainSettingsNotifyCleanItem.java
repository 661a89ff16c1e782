/*
 * Icon row on MainSettingsPage, added only on JellyBean MR2 or later. Its checked state is whether
 * NotifyServiceUtils reports the notification service ready, and that state decides which screen a
 * tap opens. Both screens are started for a result on the page's activity.
 */
package com.solviren.master.settings;

import android.content.Context;
import android.content.Intent;

import com.solviren.kingmaster.settings.list.item.IconSettingItem;
import com.solviren.kingmaster.toolbox.access.notify.binder.NotifyServiceUtils;
import com.solviren.kingmaster.toolbox.notifyclean.ui.NotifyCleanOpenActivity;
import com.solviren.kingmaster.toolbox.notifyclean.ui.NotifyCleanSettingActivity;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.kingstudio.purify.R;

class MainSettingsNotifyCleanItem extends IconSettingItem {
    final MainSettingsPage page;

    MainSettingsNotifyCleanItem(MainSettingsPage page) {
        this.page = page;
    }

    @Override
    public String getTitle(Context context) {
        return this.page.getText(2131165770L);
    }

    @Override
    public void onClick(Context context) {
        Intent intent;
        // When the service is ready, the stats event is reported and NotifyCleanSettingActivity
        // opens. When it is not, NotifyCleanOpenActivity opens with action_open_type set to 1.
        if (isChecked()) {
            StatsReporter.report(382054);
            intent = new Intent(context, NotifyCleanSettingActivity.class);
        } else {
            intent = new Intent(context, NotifyCleanOpenActivity.class);
            intent.putExtra("action_open_type", 1);
        }
        // MainSettingsPage.onActivityResult calls notifyDataSetChanged, so after a result is
        // delivered there the row reads isChecked again.
        this.page.getActivity().startActivityForResult(intent, 0);
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public String getSummary(Context context) {
        return this.page.getText(2131165777L);
    }

    @Override
    public void refreshIcon() {
        getViewHolder().iconView.setImageResource(R.drawable.notice_purify_set);
    }

    @Override
    public boolean isChecked() {
        return NotifyServiceUtils.isNotificationServiceReady();
    }
}
