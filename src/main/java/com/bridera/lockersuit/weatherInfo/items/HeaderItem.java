package com.bridera.lockersuit.weatherInfo.items;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridera.lockersuit.GlobalConfig;
import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.bg.weather.model.CityWeather;
import com.bridera.lockersuit.weatherInfo.WeatherIcons;

/** The head of the weather detail: the weather's icon and the temperature. */
public class HeaderItem extends WeatherItem {
	private View view;

	public HeaderItem(CityWeather weather) {
		super(weather);
	}

	public View getView() {
		if (view == null) {
			view = LayoutInflater.from(GlobalConfig.getContext()).inflate(LayoutIds.weather_info_header, null);
			bind(weather);
		}
		return view;
	}

	@Override
	public void bind(CityWeather data) {
		super.bind(data);
		if (view == null) {
			return;
		}
		ImageView icon = (ImageView) view.findViewById(IdRes.weather_header_icon);
		Integer iconId = data == null ? null : WeatherIcons.ICONS.get(String.valueOf(data.getWeatherCode()));
		icon.setVisibility(iconId == null ? View.INVISIBLE : View.VISIBLE);
		if (iconId != null) {
			icon.setImageResource(iconId);
		}
		((TextView) view.findViewById(IdRes.weather_header_temp)).setText(data == null ? "N/A" : degrees(data.getTemperature()));
	}

	@Override
	String value(CityWeather data) {
		return degrees(data.getTemperature());
	}
}
