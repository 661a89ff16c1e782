package com.solviren.kingmaster.toolbox.processwall.clean.ui;

import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;

/**
 * Picks an installed app to add to the clean white list.
 */
public class CleanListActivity extends BaseActivity
{
    @Override
    public BasePage createPage()
    {
        return new CleanListPage( this );
    }
}
