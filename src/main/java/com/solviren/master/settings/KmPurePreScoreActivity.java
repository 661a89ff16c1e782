/*
 * Activity whose whole content is a PreScorePage, the star-rating prompt.
 */
package com.solviren.master.settings;

import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;

public class KmPurePreScoreActivity extends BaseActivity
{
    @Override
    public BasePage createPage()
    {
        return new PreScorePage(this);
    }
}
