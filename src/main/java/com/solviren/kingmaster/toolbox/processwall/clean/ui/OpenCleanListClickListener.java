/*
 * Click handler for the page's uninstall button that starts CleanListActivity from the page's
 * context.
 */
package com.solviren.kingmaster.toolbox.processwall.clean.ui;

import android.content.Intent;
import android.view.View;

class OpenCleanListClickListener implements View.OnClickListener
{
    final WhiteListPage page;
    
    OpenCleanListClickListener( WhiteListPage page )
    {
        this.page = page;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent( page.getContext(), (CleanListActivity.class) );
        page.getContext().startActivity( intent );
    }
}
