package com.bridera.lockersuit.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bridera.lockersuit.StringIds;
import com.bridera.lockersuit.utils.PrefsHelper;

/**
 * The time range in which a new message lights the screen: from and to, stored as hours and
 * minutes (06:00 to 23:00 until set).
 */
class PageScrollListener extends Dialog {
	private final LinearLayout layout;

	PageScrollListener(LockerSettingsActivity activity, int theme) {
		super(activity, theme);
		layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		final TimePicker from = new TimePicker(activity);
		final TimePicker to = new TimePicker(activity);
		from.setIs24HourView(true);
		to.setIs24HourView(true);
		Button ok = new Button(activity);
		ok.setText(StringIds.locker_ok);
		layout.addView(from);
		layout.addView(to);
		layout.addView(ok);
		setOnShowListener(d -> {
			PrefsHelper prefs = PrefsHelper.getInstance();
			from.setHour(prefs.getInt("from_hour", 6));
			from.setMinute(prefs.getInt("from_minute", 0));
			to.setHour(prefs.getInt("to_hour", 23));
			to.setMinute(prefs.getInt("to_minute", 0));
		});
		ok.setOnClickListener(v -> {
			PrefsHelper prefs = PrefsHelper.getInstance();
			prefs.putInt("from_hour", from.getHour());
			prefs.putInt("from_minute", from.getMinute());
			prefs.putInt("to_hour", to.getHour());
			prefs.putInt("to_minute", to.getMinute());
			dismiss();
		});
	}

	/** The content goes in at creation, so the window's features can still be set before. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);
	}
}
