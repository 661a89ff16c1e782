/*
 * Menu action on position 0 of the regular menu that opens KmPureSettingActivity with request code
 * 1002, unlike the general settings actions, which use 0. Nothing starts when getData() is null.
 */
package com.solviren.master.main.ui.page.layer.titlebar;

import android.content.Intent;

import com.solviren.common.uilib.MenuItemAction;
import com.solviren.master.settings.KmPureSettingActivity;

class PureSettingItemAction implements MenuItemAction
{
	final MainPageLayer page;
	PureSettingItemAction(MainPageLayer page)
	{
		this.page = page;
	}
	@Override
	public void perform()
	{
       Intent intent = new Intent();
       intent.setClass(page.getContext(), KmPureSettingActivity.class);
       if(page.getData()!=null)
       {
    	   page.getData().startActivityForResult2(intent, 1002);
       }

	}
}
