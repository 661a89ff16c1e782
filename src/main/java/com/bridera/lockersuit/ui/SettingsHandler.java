package com.bridera.lockersuit.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.bridera.lockersuit.ViewIds;

/**
 * Main-thread messages of the settings screen: 101 points the user at the auto clean row (the
 * auto clean intro), 102 shows the chosen city.
 */
class SettingsHandler extends Handler {
	static final int MSG_CITY = 102;
	final LockerSettingsActivity activity;

	SettingsHandler(LockerSettingsActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.isFinishing()) {
			return;
		}
		if (msg.what == 101) {
			View row = activity.findViewById(ViewIds.locker_auto_clean_btn_title);
			if (row != null) {
				Animation blink = new AlphaAnimation(1f, 0.2f);
				blink.setDuration(300);
				blink.setRepeatMode(Animation.REVERSE);
				blink.setRepeatCount(3);
				row.startAnimation(blink);
			}
		} else if (msg.what == MSG_CITY && activity.cityNameView != null) {
			activity.cityNameView.setText((String) msg.obj);
		}
	}
}
