package com.bridera.lockersuit.weatherInfo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bridera.lockersuit.bg.weather.WeatherManager;

/**
 * The search's own thread: asks the weather server for the cities matching a text and hands them,
 * with the text, to the page.
 */
class FetchHandler extends Handler {
	static final int MSG_SEARCH = 1;
	final CitySearchBase base;

	FetchHandler(CitySearchBase base, Looper looper) {
		super(looper);
		this.base = base;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == MSG_SEARCH) {
			String text = (String) msg.obj;
			base.uiHandler.obtainMessage(SearchUiHandler.MSG_CITIES, new Object[] { text,
					new WeatherManager(base.getContext()).searchCities(text) }).sendToTarget();
		}
	}
}
