package com.solviren.kingmaster.root.wizard;

import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;

/** Hosts the root wizard page. */
public class RootWizardActivity extends BaseActivity {
    @Override
    public BasePage createPage() {
        return new RootWizardPage(this);
    }
}
