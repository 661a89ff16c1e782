/*
 * Menu action on position 0 of the menu shown when accessibility is enabled; it opens
 * KmGenSettingActivity with request code 0, or nothing when getData() is null.
 */
package com.solviren.master.main.ui.page.layer.titlebar;

import android.content.Intent;

import com.solviren.common.uilib.MenuItemAction;
import com.solviren.master.settings.KmGenSettingActivity;

class GenSettingItemAction implements MenuItemAction
{
	final MainPageLayer page;
	
	GenSettingItemAction(MainPageLayer page)
	{
		this.page = page;
	}
	@Override
	public void perform()
	{
		Intent intent = new Intent();
	       intent.setClass(page.getContext(), KmGenSettingActivity.class);
	       if(page.getData()!=null)
	       {
	    	   page.getData().startActivityForResult2(intent, 0);
	       }

	}

}
