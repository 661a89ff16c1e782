package com.bridera.lockersuit.weatherInfo;

/**
 * Once the weather page's city settings are done, the page loads the chosen city's weather.
 */
class SettingViewListener implements CitySettingListener {
	final WeatherDetailView view;

	SettingViewListener(WeatherDetailView view) {
		this.view = view;
	}

	@Override
	public void onClosed() {
		WeatherDetailView.requestRefresh(view);
	}
}
