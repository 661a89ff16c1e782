package com.bridera.lockersuit.ui;

import android.view.View;

import com.bridera.lockersuit.bg.weather.model.CityWeather;
import com.bridera.lockersuit.bg.weather.model.WeatherData;
import com.bridera.lockersuit.utils.PrefsHelper;
import com.bridera.lockersuit.weatherInfo.TemperatureInfo;
import com.bridera.lockersuit.weatherInfo.WeatherIcons;
import com.bridera.weather.DataLoaderFactory;
import com.bridera.weather.WeatherLoader;

/**
 * The end of the preview's weather load: with weather (states 0 and 3) its icon and temperature
 * show; without, the weather area says N/A.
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
				WeatherData data = DataLoaderFactory.getLoader(activity).getWeatherData();
				CityWeather weather = data == null ? null : data.getCurrentWeather();
				boolean hasWeather = (state == WeatherLoader.STATE_FRESH || state == WeatherLoader.STATE_CACHED) && weather != null;
				if (hasWeather) {
					Integer icon = WeatherIcons.ICONS.get(String.valueOf(weather.getWeatherCode()));
					if (icon != null) {
						activity.weatherPic.setImageResource(icon);
					}
					TemperatureInfo temp = new TemperatureInfo(
							"centi".equals(PrefsHelper.getInstance().getString("temperature_unit", "centi")),
							weather.getTemperature());
					activity.currentWeatherTemp.setText(temp.value + "°" + temp.unit);
				}
				activity.weatherPic.setVisibility(hasWeather ? View.VISIBLE : View.GONE);
				activity.currentWeatherTemp.setVisibility(hasWeather ? View.VISIBLE : View.GONE);
				activity.naText.setVisibility(hasWeather ? View.GONE : View.VISIBLE);
			}
		});
	}
}
