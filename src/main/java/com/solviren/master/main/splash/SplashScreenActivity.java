/*
 * Hosts a SplashPage built on this activity; onCreate only defers to BaseActivity.
 */
package com.solviren.master.main.splash;

import android.os.Bundle;

import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;

// 开机启动画面页面。
public class SplashScreenActivity extends BaseActivity
{
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
	}
	@Override
	public BasePage createPage()
	{		
		return new SplashPage( this );
	}
}
