/*
 * Builds the splash screen for the best entity from the splash manager. It reports a show event
 * (180271) on construction, shows the entity's bitmap with a countdown bar and records the show
 * time. It then hands itself to the timer and listener classes, which read the package-private
 * timer, bar and entity fields to end the page.
 */
package com.solviren.master.main.splash;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.solviren.common.uilib.template.BasePage;
import com.solviren.masterlib.shark.conch.splash.SplashManager;
import com.solviren.masterlib.shark.conch.splash.SplashProgressBar;
import com.solviren.masterlib.shark.conch.splash.SplashTimeStore;
import com.kingstudio.purify.R;

import lanlalin.module.network.shark.conch.entity.SplashScreenEntity;

// 开机启动画面页面。
public class SplashPage extends BasePage
{
	private ImageView backgroundImage;
	SplashProgressBar progressBar;
	CountDownTimer countDownTimer;
	SplashScreenEntity entity;	
	
	public SplashPage( Context context ) 
	{
		super( context );		
		entity = SplashManager.getInstance().getBestEntity();	
		if (entity != null)
			reportStats( 180271, new String[]{String.valueOf(entity.taskID)} );
	}


	@Override
	@TargetApi( 16 )
	protected View createContentView() 
	{
		View contentView = null;
		// With no entity, no view is built and null is returned.
		if ( entity != null )
		{
			contentView = getLayoutInflater().inflate( R.layout.splash_screen_page, null );
			backgroundImage = (ImageView)contentView.findViewById( R.id.splash_screen_bg_iv );
			progressBar = (SplashProgressBar)contentView.findViewById( R.id.splash_screen_time );
			
			// Durations of 3 seconds or less hide the countdown bar, which is also the skip
			// button.
			if ( entity.showDuration <= 3 )
				progressBar.setVisibility(View.INVISIBLE);
			
			Bitmap bitmap = SplashManager.getInstance().loadBitmap( entity );
			backgroundImage.setImageBitmap( bitmap );
			
			int time = entity.showDuration * 1000;
			// The max is the duration in ms divided by 5; e.g. 5 seconds gives 5000 ms and a max
			// of 1000, and the timer ticks every 5 ms.
			int interval = (int)time / 5;
			progressBar.setMax( interval );
			
			countDownTimer = new SplashCountDownTimer(this, time, 5).start();
			backgroundImage.setOnClickListener( new SplashAdClickListener(this) );	
			progressBar.setOnClickListener( new SplashSkipClickListener(this) );
			
			SplashTimeStore.setLastShowTime(entity.taskID, entity.conchSeqno, System.currentTimeMillis());			
		}
		
		return contentView;
	}
	
	
	@Override
	protected void setData( Object param )
	{
		
	}


	@Override
	protected boolean onKeyDown( int keyCode, KeyEvent event )
	{
		// Every key is reported as handled.
		return true;
	}


	void reportStats( int id, String[] strArray )
	{
		new SplashStatsThread( this, id, strArray ).startThread();
	}
}
