package com.solviren.kingmaster.toolbox.notifyclean.ui;

import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;

/**
 * The box of collected notifications as a screen of the app, opened from the purify log.
 */
public class NotifyCleanMainActivity extends BaseActivity {
    @Override
    public BasePage createPage() {
        return new NotifyCleanPage(this);
    }
}
