package com.bridera.lockersuit.ui;

import android.view.View;

import com.bridera.lockersuit.R;

/**
 * Taps on the lock screen page: the weather opens its detail, the left button the camera, the
 * right one the memory clean, the centre one unlocks.
 */
class ContentClickListener implements View.OnClickListener {
	final LockerPageView view;

	ContentClickListener(LockerPageView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.weather_container) {
			view.showWeatherDetail(view.weatherListener);
		} else if (id == R.id.left_button) {
			view.openCamera();
			view.notifyFinished();
		} else if (id == R.id.right_button) {
			view.addManualClearView();
		} else if (id == R.id.center_button) {
			view.notifyFinished();
		}
	}
}
