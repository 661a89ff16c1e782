/*
 * A later click sends the item's message through reportShow without marking anything rated.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

import android.view.View;

class RateLaterListener implements View.OnClickListener
{
	final RateItem item;

	RateLaterListener(RateItem item)
	{
		this.item = item;
	}

	@Override
	public void onClick(View v)
	{
		// 下次再说
		item.reportShow(item.getType(), item.getSubType());
	}
}
