package com.solviren.kingmaster.toolbox.access.notify.ui;

import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;
import com.solviren.kingmaster.toolbox.notifyclean.ui.NotifyCleanSettingPage;

/**
 * The notification settings of the main package, where notification access was just switched on:
 * how each app's notifications are handled (NotifyCleanSettingPage).
 */
public class AccessNotifySettingActivity extends BaseActivity {
    @Override
    public BasePage createPage() {
        return new NotifyCleanSettingPage(this);
    }
}
