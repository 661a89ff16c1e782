/*
 * Finishes the activity from the title-bar back button, but does nothing while the page's
 * cleanThread is running.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui;

import android.view.View;

class OpenPageCloseListener
	implements android.view.View.OnClickListener
{

	final NotifyCleanOpenPage page;

	OpenPageCloseListener( NotifyCleanOpenPage page )
	{
		this.page = page;
	}

	@Override
	public void onClick( View view )
	{
		if ( !page.cleanThread.isRunning() )
		{
			page.getActivity().finish();
		}
	}
}
