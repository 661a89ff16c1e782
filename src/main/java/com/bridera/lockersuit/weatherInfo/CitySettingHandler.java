package com.bridera.lockersuit.weatherInfo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

/**
 * Main-thread messages of the city list: MSG_CITIES shows the cities read, MSG_DONE ends a city
 * request (the chosen city closes the page, a removal shows the list again).
 */
class CitySettingHandler extends Handler {
	static final int MSG_CITIES = 1;
	static final int MSG_DONE = 2;
	final CitySettingBase base;

	CitySettingHandler(CitySettingBase base) {
		super(Looper.getMainLooper());
		this.base = base;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == MSG_CITIES) {
			base.cities.clear();
			base.cities.addAll((List) msg.obj);
			base.cityAdapter.notifyDataSetChanged();
		} else if (msg.what == MSG_DONE) {
			base.dismissDialog();
			if (msg.arg1 == 6) {
				base.closePage();
			} else {
				base.refreshCities();
			}
		}
	}
}
