/*
 * Handles a tap on the splash image by reporting action 2 for the entity's task ID, opening its
 * click URL with any app that handles it, and closing the splash with a fade.
 */
package com.solviren.master.main.splash;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.kingstudio.purify.R;

class SplashAdClickListener implements View.OnClickListener
{
	final SplashPage page;

	SplashAdClickListener(SplashPage page)
	{
		this.page = page;
	}

	@Override
	public void onClick( View v )
	{
		// Cancelled first so the timer's finish callback cannot also fire and open the main
		// screen.
		page.countDownTimer.cancel();
		
		page.reportStats( 180272, new String[]{String.valueOf(page.entity.taskID), String.valueOf(2)} );
			
		// 跳转指定URL地址
		Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try
		{
			intent.setData(Uri.parse(page.entity.clickJumpUrl));
			page.getContext().startActivity(intent);
		}
		catch (RuntimeException e)
		{
			// No usable URL or no handler for it; nothing is opened.
		}
			
		page.getActivity().finish();
		page.getActivity().overridePendingTransition( R.anim.fade_in, R.anim.fade_out );
	}
}
