package com.bridera.lockersuit.weatherInfo;

import android.view.View;

/** Turns the city list's edit mode (remove buttons) on and off. */
class EditClickListener implements View.OnClickListener {
	final CitySettingBase base;

	EditClickListener(CitySettingBase base) {
		this.base = base;
	}

	@Override
	public void onClick(View v) {
		base.editing = !base.editing;
		base.refreshEditButton();
	}
}
