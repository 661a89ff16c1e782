/*
 * Base page for switching the notification-center style. startToggle hands the chosen value to a
 * NotifyToggleTask, which posts message 1 before the switch and message 2 with a Boolean result
 * after it. handleMessage forwards these two messages to the subclass's showSuccess and
 * showResult.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui.center;

import android.content.Context;
import android.os.Message;

import com.solviren.common.thread.ManagedThread;
import com.solviren.common.uilib.template.BasePage;

import java.util.ArrayList;
import java.util.List;

public abstract class NotifyCenterBaseView extends BasePage
{

	private ManagedThread toggleTask = new NotifyToggleTask( this );
	/**
	 * Package-private so NotifyToggleTask can start it to upload records.
	 */
	ManagedThread saveTask = new NotifySaveTask( this );

	public NotifyCenterBaseView( Context context )
	{
		super( context );
	}

	@Override
	protected void handleMessage( Message msg )
	{
		super.handleMessage( msg );

		switch ( msg.what )
		{
			case 1:
				// 展示切换中
				showSuccess();
				break;
			case 2:
				// 展示切换结果
				showResult( msg.obj );

				break;
		}
	}

	protected abstract void showResult( Object result );

	protected abstract void showSuccess();

	protected void startToggle( boolean splitEnabled )
	{
		List<Boolean> params = new ArrayList<Boolean>();
		// Wrapped in a one-element list because NotifyToggleTask reads the value from index 0.
		params.add( Boolean.valueOf( splitEnabled ) );
		toggleTask.startThread( params );
	}

}
