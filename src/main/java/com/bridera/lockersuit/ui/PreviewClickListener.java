package com.bridera.lockersuit.ui;

import android.content.Intent;
import android.view.View;

import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.bg.LockerBGService;
import com.bridera.lockersuit.utils.PreferenceManager;

/**
 * The preview's buttons: "open" turns the lock screen on and tells the background service;
 * "later" just leaves. Either way the preview closes.
 */
class PreviewClickListener implements View.OnClickListener {
	final LockerMainPreviewActivity activity;

	PreviewClickListener(LockerMainPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == IdRes.preview_open) {
			PreferenceManager.getInstance().putValue("allow_locker_power", "true");
			Intent intent = new Intent("com.bridera.lockersuit.bg.ENABLE_LOCKER");
			intent.setClassName(activity, LockerBGService.class.getName());
			activity.startService(intent);
		}
		activity.finish();
	}
}
