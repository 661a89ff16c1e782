package com.solviren.kingmaster.toolbox.processwall.ui;

import com.solviren.common.uilib.template.TitleBarConfig;
import com.solviren.common.uilib.template.BasePage;
import com.solviren.kingmaster.baseui.PageTitleBar;
import com.solviren.kingmaster.toolbox.processwall.clean.ui.CleanWhiteListActivity;
import com.solviren.kingmaster.toolbox.processwall.clean.ui.WhiteListPage;

/**
 * The process wall's settings: its clean white list, under the title that the caller passes as
 * "setting_title" (the white list's own title without it).
 */
public class ProcWallSettingActivity extends CleanWhiteListActivity
{
    @Override
    public BasePage createPage()
    {
        final String title = getIntent().getStringExtra( "setting_title" );
        return new WhiteListPage( this )
        {
            @Override
            public TitleBarConfig createTitleBar()
            {
                TitleBarConfig bar = super.createTitleBar();
                if( title != null )
                    ((PageTitleBar)bar).setTitle( title );
                return bar;
            }
        };
    }
}
