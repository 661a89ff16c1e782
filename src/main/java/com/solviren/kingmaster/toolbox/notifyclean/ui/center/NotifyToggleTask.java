/*
 * Performs the notification-center style switch on a managed thread for NotifyCenterBaseView. It
 * posts message 1 to the page handler, stores the new enabled state and asks NotifyCleanClient for
 * the result flag. When that flag is true it queues one stat record for NotifySaveTask. Whatever
 * happens inside the try block, it ends by posting message 2 with the flag.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui.center;

import com.solviren.common.thread.ManagedThread;
import com.solviren.common.thread.ThreadArgs;
import com.solviren.kingmaster.toolbox.notifyclean.client.NotifyCleanClient;
import com.solviren.masterlib.helper.SuiBuilder;
import com.solviren.masterlib.settings.SettingsStore;

import java.util.ArrayList;
import java.util.List;

class NotifyToggleTask extends ManagedThread
{

	final NotifyCenterBaseView page;

	NotifyToggleTask( NotifyCenterBaseView page )
	{
		this.page = page;
	}

	@Override
	public void run(ThreadArgs startparameter )
	{
		super.run( startparameter );
		List list = startparameter.getParams();
		// A missing or empty parameter list returns before either message is posted, so the page
		// gets neither showSuccess nor showResult.
		if ( list == null || list.isEmpty() )
		{
			return;
		}
		boolean clean = false;
		try
		{
			boolean enabled = ( ( Boolean ) list.get( 0 ) ).booleanValue();
			// Posted first so the page shows its switching state before any settings change.
			page.getHandler().obtainMessage( 1 ).sendToTarget();

			ArrayList sui = new ArrayList();
			if ( enabled )
			{
				SettingsStore.getInstance().setNotifyCenterEnabled( true );
				clean = NotifyCleanClient.getInstance().isCleanEnabled();
				if ( clean )
					sui.add( SuiBuilder.buildSui( 180281 ) );
			}
			else
			{
				SettingsStore.getInstance().setNotifyCenterEnabled( false );
				clean = NotifyCleanClient.getInstance().isSwitchOn();
				if ( clean )
					sui.add( SuiBuilder.buildSui( 180282 ) );
			}

			if ( !sui.isEmpty() )
			{
				List params = new ArrayList();
				params.add( sui );
				( ( NotifyCenterBaseView ) page ).saveTask.startThread( params );
			}

		}
		catch ( Throwable th )
		{
		}
		finally
		{
			// finally guarantees message 2 even if the cast or a client call throws; clean then
			// stays false unless it was already assigned.
			page.getHandler().obtainMessage( 2, Boolean.valueOf( clean ) ).sendToTarget();
		}

	}
}
