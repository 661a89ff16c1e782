/*
 * Menu action that branches on LocaleUtils.isCountry(""). When that is true it opens
 * AccessWizardActivity for a result, with request code 0. Otherwise it reports event 382075, opens
 * the app market, and shows the page's rating prompt if the market opened.
 */
package com.solviren.master.main.ui.page.layer.titlebar;

import android.content.Intent;

import com.solviren.common.uilib.MenuItemAction;
import com.solviren.kingmaster.locale.LocaleUtils;
import com.solviren.kingmaster.toolbox.accessibility.ui.AccessWizardActivity;
import com.solviren.kingmaster.utils.MarketUtils;
import com.solviren.masterlib.network.statics.StatsReporter;

class AccessWizardItemAction implements MenuItemAction
{
	final MainPageLayer page;
	AccessWizardItemAction(MainPageLayer page)
	{
		this.page = page;
	}
	
	@Override
	public void perform()
	{
		if (LocaleUtils.isCountry(""))
		{
			Intent intent = new Intent(page.getContext(), AccessWizardActivity.class);
            // With no data object from getData() the tap starts nothing.
            if(page.getData()!=null)
            {
            page.getData().startActivityForResult2(intent, 0);
            }
		}
		else
		{
			StatsReporter.report(382075);
			if (MarketUtils.openAppMarket(page.getContext()))
			{
				page.loadContentPage();
			}
		}
	}

}
