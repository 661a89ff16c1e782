package com.solviren.kingmaster.toolbox.processwall.clean.ui;

import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;

/**
 * The process wall's clean white list: the apps that a clean leaves running.
 */
public class CleanWhiteListActivity extends BaseActivity
{
    @Override
    public BasePage createPage()
    {
        return new WhiteListPage( this );
    }
}
