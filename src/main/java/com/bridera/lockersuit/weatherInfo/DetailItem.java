package com.bridera.lockersuit.weatherInfo;

import com.bridera.lockersuit.weatherInfo.items.WeatherItem;

/**
 * A row of the weather detail list: its title and the value it shows.
 */
class DetailItem {
	final String title;
	final WeatherItem detail;

	DetailItem(WeatherDetailViewBase view, String title, WeatherItem detail) {
		this.title = title;
		this.detail = detail;
	}
}
