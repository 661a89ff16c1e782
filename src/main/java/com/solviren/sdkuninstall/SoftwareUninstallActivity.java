package com.solviren.sdkuninstall;

import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;

/**
 * Software uninstall: lists the apps the user installed and starts the system's uninstall of
 * the one chosen. The extra "km_page_title" replaces the title.
 */
public class SoftwareUninstallActivity extends BaseActivity {

    @Override
    public BasePage createPage() {
        return new SoftwareUninstallPage(this);
    }
}
