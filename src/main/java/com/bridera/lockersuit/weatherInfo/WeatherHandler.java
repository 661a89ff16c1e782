package com.bridera.lockersuit.weatherInfo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bridera.lockersuit.bg.weather.model.WeatherData;

/**
 * The weather detail's main-thread messages: 1 new weather is shown (the rows redrawn), 2 a load brought none (the
 * rows keep what they show), 3 the weather is loaded again.
 */
class WeatherHandler extends Handler {
	final WeatherDetailViewBase view;

	WeatherHandler(WeatherDetailViewBase view) {
		super(Looper.getMainLooper());
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		if (view.destroyed) {
			return;
		}
		switch (msg.what) {
		case 1:
			view.bindWeather(((WeatherData) msg.obj).getCurrentWeather(), false);
			if (view.adapter != null) {
				view.adapter.notifyDataSetChanged();
			}
			break;
		case 3:
			view.refreshWeather();
			break;
		default:
			break;
		}
	}
}
