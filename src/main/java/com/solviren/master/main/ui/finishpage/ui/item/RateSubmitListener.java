/*
 * A submit click hands over to RateItem.submitRating, which acts on the stars last chosen.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

import android.view.View;

class RateSubmitListener implements View.OnClickListener
{
	final RateItem item;

	RateSubmitListener(RateItem item)
	{
		this.item = item;
	}

	@Override
	public void onClick(View v)
	{
		item.submitRating();
	}
}
