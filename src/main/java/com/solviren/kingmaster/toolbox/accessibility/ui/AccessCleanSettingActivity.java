package com.solviren.kingmaster.toolbox.accessibility.ui;

import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;

/**
 * The accessibility clean settings: which apps a clean without root leaves running.
 */
public class AccessCleanSettingActivity extends BaseActivity
{
	@Override
	public BasePage createPage( )
	{
		return new AccessListPage( this );
	}
}
