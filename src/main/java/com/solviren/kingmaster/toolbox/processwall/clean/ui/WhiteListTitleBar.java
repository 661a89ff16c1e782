/*
 * Title bar for WhiteListPage that hides the inherited right button and sends back clicks to
 * TitleBarBackClickListener. It keeps the page so that listener can finish the page's activity.
 */
package com.solviren.kingmaster.toolbox.processwall.clean.ui;

import android.content.Context;
import android.view.View;

class WhiteListTitleBar extends com.solviren.kingmaster.baseui.PageTitleBar
{
    final WhiteListPage page;
    
    public WhiteListTitleBar(WhiteListPage page, Context activity, String title)
    {
        super( activity, title );
        this.page = page;
    }
    
    @Override
    protected void setupViews()
    {
        super.setupViews();
        rightButton.setVisibility(View.INVISIBLE);
        setBackClickListener( new TitleBarBackClickListener(this) );
    }
}
