/*
 * Drives the splash countdown: each tick redraws the bar and seconds label, and on expiry it
 * reports action 3, opens the main screen and closes the splash.
 */
package com.solviren.master.main.splash;

import android.os.CountDownTimer;

import com.solviren.master.main.ui.KmMainActivity;
import com.kingstudio.purify.R;

class SplashCountDownTimer extends CountDownTimer
{
	final SplashPage page;
	
	SplashCountDownTimer(SplashPage page, long time, long countDown)
	{
		super(time, countDown);
		this.page = page;
	}

	@Override
	public void onTick( long millisUntilFinished )
	{
		// Progress is the time left divided by 5, matching a max of showDuration*1000/5, so the
		// bar falls from full to zero; e.g. 2500 ms left gives 500 of 1000 and a label of 2.
		page.progressBar.setProgress((int)(millisUntilFinished/5));
		page.progressBar.setShowTime((int)(millisUntilFinished/1000));
	}	

	@Override
	public void onFinish()
	{	
		page.countDownTimer.cancel();
		
		page.reportStats( 180272, new String[]{String.valueOf(page.entity.taskID), String.valueOf(3)} );
		
		KmMainActivity.launchSelf( page.getContext() );
		
		page.getActivity().finish();
		page.getActivity().overridePendingTransition( R.anim.fade_in, R.anim.fade_out );
	}

}
