package com.bridera.lockersuit.ui;

import android.app.Dialog;
import android.widget.TextView;

/**
 * Shows the locker's version and build.
 */
class VersionInfoPanel extends Dialog {
	private final TextView text;

	VersionInfoPanel(LockerSettingsActivity activity) {
		super(activity);
		text = new TextView(activity);
		int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
		text.setPadding(pad, pad, pad, pad);
		setContentView(text);
	}

	void setVersionText(String version) {
		text.setText(version);
	}
}
