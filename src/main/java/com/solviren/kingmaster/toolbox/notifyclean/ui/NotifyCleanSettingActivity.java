package com.solviren.kingmaster.toolbox.notifyclean.ui;

import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;

/**
 * The apps whose notifications were collected, by how they are handled (NotifyCleanSettingPage).
 */
public class NotifyCleanSettingActivity extends BaseActivity {
    @Override
    public BasePage createPage() {
        return new NotifyCleanSettingPage(this);
    }
}
