package com.solviren.kingmaster.toolbox.accessibility.ui;

import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;

/**
 * The accessibility wizard: asks the user to switch the app's accessibility service on.
 */
public class AccessWizardActivity extends BaseActivity
{
	@Override
	public BasePage createPage( )
	{
		return new AccessWizardPage( this );
	}
}
