package com.solviren.kingmaster.toolbox.access.notify.ui;

import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;
import com.solviren.kingmaster.toolbox.notifyclean.ui.NotifyCleanSettingPage;

/**
 * The notification clean settings of the main package, opened once notification clean is set up:
 * the same settings page, which reads the apps' filter types from the service of the mode in use.
 */
public class AccessNotifySettingActivity extends BaseActivity
{
	@Override
	public BasePage createPage( )
	{
		return new NotifyCleanSettingPage( this );
	}
}
