package com.bridera.lockersuit.weatherInfo;

import android.view.View;

/** The add button opens the city search. */
class AddClickListener implements View.OnClickListener {
	final CitySettingBase base;

	AddClickListener(CitySettingBase base) {
		this.base = base;
	}

	@Override
	public void onClick(View v) {
		base.showSearch();
	}
}
