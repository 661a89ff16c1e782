package com.solviren.masterlib.layer.titlebar;

import android.view.View;

/**
 * 类名称 : RightButtonClickGuard
 * 功能描述 : a compound right button that apply guard.
 */
class RightButtonClickGuard implements View.OnClickListener
{
	final TitleBarPresenter owner;

	RightButtonClickGuard(TitleBarPresenter titleBarPresenter)
	{
		this.owner = titleBarPresenter;
	}

	@Override
	public void onClick( View v)
	{
		//防止重复点击
		if (owner.checkClickInterval())
		{
			// Clicks within one second of the last accepted click are dropped.
			owner.onRightOperClick(v);
		}
	}
}
