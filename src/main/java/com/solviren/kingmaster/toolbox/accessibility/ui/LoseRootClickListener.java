/*
 * Handles the open button on LoseRootPage. When the page was entered with type "type_lose_root",
 * it clears the Access6 flag; in every case it then opens KmMainActivity and finishes the current
 * activity.
 */
package com.solviren.kingmaster.toolbox.accessibility.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.master.main.ui.KmMainActivity;

class LoseRootClickListener implements View.OnClickListener
{
	final LoseRootPage owner;

	LoseRootClickListener( LoseRootPage page )
	{
		owner = page;
	}

	@Override
	public void onClick( View view )
	{
		// enterType may be null; TextUtils.equals then returns false and the flag is kept.
		if( TextUtils.equals( "type_lose_root", owner.enterType ) )
		{
			AccessSettings.setAccess6Enabled( owner.getContext( ), false );
		}
		Intent intent = new Intent( owner.getActivity( ).getApplicationContext( ),
				KmMainActivity.class );
		owner.getActivity( ).startActivity( intent );
		owner.getActivity( ).finish( );

	}
}
