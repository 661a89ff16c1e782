package com.bridera.lockersuit.weatherInfo;

import android.view.View;
import android.widget.AdapterView;

import com.bridera.lockersuit.bg.weather.model.SavedCity;

/** A tap on a city (outside edit mode) makes it the lock screen's city. */
class ItemClickListener implements AdapterView.OnItemClickListener {
	final CitySettingBase base;

	ItemClickListener(CitySettingBase base) {
		this.base = base;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (!base.editing) {
			CitySettingBase.dispatchWeatherModelUpdated(base, (SavedCity) base.cities.get(position));
		}
	}
}
