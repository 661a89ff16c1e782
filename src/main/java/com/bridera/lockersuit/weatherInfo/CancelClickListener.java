package com.bridera.lockersuit.weatherInfo;

import android.view.View;

/** The search field's clear button empties it. */
class CancelClickListener implements View.OnClickListener {
	final CitySearchBase base;

	CancelClickListener(CitySearchBase base) {
		this.base = base;
	}

	@Override
	public void onClick(View v) {
		base.inputEdit.setText("");
	}
}
