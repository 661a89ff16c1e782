/*
 * Uploads a list of records on a managed thread. The first start parameter must be an ArrayList,
 * which is passed to SuiReporter.sendSui; a null or empty parameter list sends nothing.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui.center;

import com.solviren.common.thread.ManagedThread;
import com.solviren.common.thread.ThreadArgs;
import com.solviren.masterlib.helper.SuiReporter;

import java.util.ArrayList;
import java.util.List;

class NotifySaveTask extends ManagedThread
{

	final NotifyCenterBaseView page;

	NotifySaveTask( NotifyCenterBaseView page )
	{
		this.page = page;
	}

	@Override
	public void run(ThreadArgs startparameter )
	{
		List list = startparameter.getParams();
		if ( list == null || list.isEmpty() )
		{
			return;
		}
		else
		{
			SuiReporter.sendSui( ( ArrayList ) list.get( 0 ) );
			return;
		}
	}
}
