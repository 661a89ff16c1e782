/*
 * Activity whose only content is a UserAgreementPage.
 */
package com.solviren.master.settings;

import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;

public class UserAgreementActivity extends BaseActivity
{
    @Override
    public BasePage createPage()
    {
        return new UserAgreementPage(this);
    }
}
