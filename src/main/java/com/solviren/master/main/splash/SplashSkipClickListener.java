/*
 * Handles a tap on the countdown bar as a skip: it stops the timer, reports action 1 for the
 * entity's task ID, opens the main screen and closes the splash with a fade.
 */
package com.solviren.master.main.splash;

import android.view.View;

import com.solviren.master.main.ui.KmMainActivity;
import com.kingstudio.purify.R;

class SplashSkipClickListener implements View.OnClickListener
{
	final SplashPage page;

	SplashSkipClickListener(SplashPage page)
	{
		this.page = page;
	}

	@Override
	public void onClick( View v )
	{
		page.countDownTimer.cancel();
		
		page.reportStats( 180272, new String[]{String.valueOf(page.entity.taskID), String.valueOf(1)} );
		
		KmMainActivity.launchSelf( page.getContext() );
		page.getActivity().finish();
		page.getActivity().overridePendingTransition( R.anim.fade_in, R.anim.fade_out );
	}
}
