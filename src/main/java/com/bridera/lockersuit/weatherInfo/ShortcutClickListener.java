package com.bridera.lockersuit.weatherInfo;

import android.view.View;

import com.bridera.lockersuit.utils.ScreenUtils;

/** The shortcut dialog's yes: puts the weather shortcut on the home screen. */
class ShortcutClickListener implements View.OnClickListener {
	final WeatherDetailView view;

	ShortcutClickListener(WeatherDetailView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		ScreenUtils.addShortcut(view.context);
		view.shortcutDialog.dismiss();
	}
}
