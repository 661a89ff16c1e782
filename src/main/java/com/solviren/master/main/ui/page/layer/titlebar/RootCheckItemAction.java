/*
 * Menu action that reports event 382075 and opens the app market, then shows the page's rating
 * prompt only if the market call returned true.
 */
package com.solviren.master.main.ui.page.layer.titlebar;

import com.solviren.common.uilib.MenuItemAction;
import com.solviren.kingmaster.utils.MarketUtils;
import com.solviren.masterlib.network.statics.StatsReporter;

class RootCheckItemAction implements MenuItemAction
{
	final MainPageLayer page;
	
	RootCheckItemAction(MainPageLayer page)
	{
		this.page = page;
	}
	@Override
	public void perform()
	{
		StatsReporter.report(382075);
		if (MarketUtils.openAppMarket(page.getContext()))
		{
			page.loadContentPage();
		}
	}
}
