package com.bridera.lockersuit.ui.mainpage;

import android.content.Context;
import android.view.View;

import com.bridera.lockersuit.weatherInfo.WeatherDetailView;

/**
 * Makes the lock screen's weather page, measured for the screen; it unlocks through the lock
 * screen's host.
 */
public class WeatherDetailViewFactory {
	private final Context context;

	public WeatherDetailViewFactory(Context context) {
		this.context = context;
	}

	public View create(int widthSpec, int heightSpec) {
		WeatherDetailView view = new WeatherDetailView(context);
		view.setNavigation(MainPageManager.getInstance().getMainPageCallback());
		view.measure(widthSpec, heightSpec);
		return view;
	}
}
