/*
 * Back-button handler for WhiteListTitleBar that finishes the activity hosting the title bar's
 * page, closing the white-list screen.
 */
package com.solviren.kingmaster.toolbox.processwall.clean.ui;

import android.view.View;

class TitleBarBackClickListener implements View.OnClickListener
{
    final WhiteListTitleBar titleBar;
    
    TitleBarBackClickListener( WhiteListTitleBar titleBar )
    {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View view)
    {
        titleBar.page.getActivity().finish();
    }
}
