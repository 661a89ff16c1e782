package com.bridera.lockersuit.ui;

import android.view.View;

import com.bridera.weather.WeatherLoader;

/**
 * The end of the preview's weather load: with weather (states 0 and 3) the picture shows; without,
 * the weather area says N/A.
 */
class WeatherCallback implements WeatherLoader.Callback {
	final LockerPreviewActivity activity;
	final int frontRoundTag;

	WeatherCallback(LockerPreviewActivity activity, int frontRoundTag) {
		this.activity = activity;
		this.frontRoundTag = frontRoundTag;
	}

	@Override
	public void refreshFromSever(final int state) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				boolean hasWeather = state == 0 || state == 3;
				activity.weatherPic.setVisibility(hasWeather ? View.VISIBLE : View.GONE);
				activity.currentWeatherTemp.setVisibility(hasWeather ? View.VISIBLE : View.GONE);
				activity.naText.setVisibility(hasWeather ? View.GONE : View.VISIBLE);
			}
		});
	}
}
