/*
 * Process-wide entry point that, on a background thread, opens the splash activity only when the
 * splash manager has an entity to show; otherwise nothing happens.
 */
package com.solviren.master.main.splash;

import android.content.Context;
import android.content.Intent;

import com.solviren.masterlib.shark.conch.splash.SplashManager;

import lanlalin.module.network.shark.conch.entity.SplashScreenEntity;

// 展示开机启动画面页面接口。
public class SplashLauncher	
{
	SplashLauncher()
	{
		
	}
	
	public static SplashLauncher getInstance()
	{	
		return SplashLauncherHolder.instance;
	}
	
	public void startLaunch( Context context )
	{
		new SplashLaunchThread( this, context ).startThread();
	}
	
	final void openSplashScreen( Context context )
	{
		final SplashScreenEntity bestEntity = SplashManager.getInstance().getBestEntity();
		if ( bestEntity != null )
		{
			Intent intent = new Intent();
			// The flag is needed because the context passed in need not be an Activity.
			intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
			intent.setClass( context, SplashScreenActivity.class );
			context.startActivity( intent );
		}
	}
}
