package com.solviren.kingmaster.toolbox.notifyclean.ui;

import android.os.Bundle;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;

/**
 * The box of collected notifications over the current screen, opened from the clean card in the
 * status bar.
 */
public class NotifyCleanFloatingActivity extends BaseActivity {
    @Override
    public BasePage createPage() {
        return new NotifyCleanPage(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BackgroundRunner.post(new StatReportRunnable(this));
    }
}
