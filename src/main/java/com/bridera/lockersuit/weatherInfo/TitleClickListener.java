package com.bridera.lockersuit.weatherInfo;

import android.view.View;

/** The search page's title (with its back arrow) closes the page. */
class TitleClickListener implements View.OnClickListener {
	final CitySearchBase base;

	TitleClickListener(CitySearchBase base) {
		this.base = base;
	}

	@Override
	public void onClick(View v) {
		base.closePage();
	}
}
