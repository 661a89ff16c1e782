package com.bridera.lockersuit.weatherInfo;

import android.view.View;

/** The city list's back arrow closes it. */
class BackClickListener implements View.OnClickListener {
	final CitySettingBase base;

	BackClickListener(CitySettingBase base) {
		this.base = base;
	}

	@Override
	public void onClick(View v) {
		base.closePage();
	}
}
