/*
 * Hosts the theme editor: createPage returns a ThemeEditPage for this activity, and onCreate only
 * calls the base class.
 */
package com.solviren.masterlib.notifycenter.theme.ui;

import android.os.Bundle;

import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;

public class NotifyThemeEditActivity extends BaseActivity {
    public NotifyThemeEditActivity() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public BasePage createPage() {
        return new ThemeEditPage(this);
    }
}
