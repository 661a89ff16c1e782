/*
 * Click handler for an AccessListPage that posts message 5 to the page's handler, but only when
 * the page's items list is non-empty.
 */
package com.solviren.kingmaster.toolbox.accessibility.ui;

import android.view.View;

class ActionClickListener implements View.OnClickListener
{
	final AccessListPage owner;

	ActionClickListener( AccessListPage page)
	{
		owner = page;
	}

	@Override
	public void onClick(View view)
	{
		if( owner.items.size( ) > 0 )
			owner.getHandler( ).sendEmptyMessage( 5 );
	}
}
