/*
 * Menu action on position 2 of the regular menu that starts KmSwRelatedActivity through
 * startActivity2, without waiting for a result. It does nothing when getData() is null.
 */
package com.solviren.master.main.ui.page.layer.titlebar;

import android.content.Intent;

import com.solviren.common.uilib.MenuItemAction;
import com.solviren.master.settings.KmSwRelatedActivity;

class SwRelatedAltItemAction implements MenuItemAction
{
	final MainPageLayer page;
	SwRelatedAltItemAction(MainPageLayer page)
	{
		this.page = page;
	}
	@Override
	public void perform()
	{
		Intent intent = new Intent();
	    intent.setClass(page.getContext(), KmSwRelatedActivity.class);
	    if(page.getData()!=null)
	    {
	    	page.getData().startActivity2(intent);
	    }
	}

}
