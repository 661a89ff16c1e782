package com.solviren.kingmaster.toolbox.notifyclean.ui;

import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;

/**
 * Switches notification cleaning on (NotifyCleanOpenPage).
 */
public class NotifyCleanOpenActivity extends BaseActivity {
    @Override
    public BasePage createPage() {
        return new NotifyCleanOpenPage(this);
    }
}
