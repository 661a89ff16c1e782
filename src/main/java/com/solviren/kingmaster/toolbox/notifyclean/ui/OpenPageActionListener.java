/*
 * Handles the open button: when accessibility is enabled it only starts openThread; otherwise it
 * reports a stat, swaps the button for the spinning progress view and status text, then starts
 * cleanThread and the entrance task.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui;

import android.view.View;

import com.solviren.masterlib.network.statics.StatsReporter;

class OpenPageActionListener
	implements android.view.View.OnClickListener
{

	final NotifyCleanOpenPage page;

	OpenPageActionListener( NotifyCleanOpenPage page )
	{
		this.page = page;
	}

	@Override
	public void onClick( View view )
	{
		if ( page.accessEnabled )
		{
			page.openThread.startThread( true );
		}
		else
		{
			StatsReporter.report( 180244 );
			page.openButton.setVisibility( View.GONE );
			page.progressView.setVisibility( View.VISIBLE );
			page.noteText.setVisibility( View.GONE );
			page.openText.setVisibility( View.VISIBLE );
			page.progressView.startAnimation();
			page.cleanThread.startThread( true );

			page.startNotifyEntranceTask();
		}
	}
}
