package com.solviren.kingmaster.toolbox.processwall.clean.ui;

import android.view.View;

/**
 * The remove button of a row: takes the row's package off the white list.
 */
class RemoveItemClickListener implements View.OnClickListener
{
    final WhiteListAdapter adapter;
    final WhiteListItem item;

    RemoveItemClickListener( WhiteListAdapter adapter, WhiteListItem item )
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick( View view )
    {
        adapter.page.addPackage( item.packageName, item.isSystem );
    }
}
