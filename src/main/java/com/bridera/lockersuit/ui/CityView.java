package com.bridera.lockersuit.ui;

import android.app.Activity;
import android.content.Context;

import com.bridera.lockersuit.weatherInfo.CitySearchBase;
import com.bridera.lockersuit.weatherInfo.CitySettingBase;

/**
 * The city screen's content: the user's cities; the add button swaps in the city search, which
 * goes back to the list once a city is saved. Choosing a city (or back) closes the screen.
 */
class CityView extends CitySettingBase {
	private final Activity activity;
	private CitySearchBase searchView;

	CityView(Context context, Activity activity) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void closePage() {
		activity.finish();
	}

	@Override
	public void showSearch() {
		searchView = new CitySearchBase(getContext()) {
			@Override
			public void closePage() {
				release();
				searchView = null;
				activity.setContentView(CityView.this);
				refreshCities();
			}
		};
		activity.setContentView(searchView);
	}

	@Override
	public void onSettingsClosed() {
	}

	void resume() {
		refreshCities();
	}

	void destroy() {
		dismissDialog();
		if (searchView != null) {
			searchView.release();
		}
	}
}
