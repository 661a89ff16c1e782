/*
 * Activity whose only content is a PureModePage, created in createPage with this activity as its
 * context.
 */
package com.solviren.master.main.ui.qqpimsecure;

import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;

public class MainActivityForQQpimSecure extends BaseActivity {

    @Override
    public BasePage createPage() {
        return new PureModePage(this);
    }
}
