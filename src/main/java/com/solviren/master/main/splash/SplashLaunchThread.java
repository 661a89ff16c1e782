/*
 * Runs the splash-opening check on a ManagedThread, so the lookup of the best splash entity
 * happens off the caller's thread.
 */
package com.solviren.master.main.splash;

import android.content.Context;

import com.solviren.common.thread.ManagedThread;

// 开启开机启动画面页面的工作线程类。
class SplashLaunchThread extends ManagedThread
{
	final SplashLauncher owner;	
	final Context context;
	
	SplashLaunchThread( SplashLauncher owner, Context context )
	{
		this.owner = owner;	
		this.context = context;
	}

	@Override
	public void run() 
	{
		owner.openSplashScreen( context );
	}	
}
