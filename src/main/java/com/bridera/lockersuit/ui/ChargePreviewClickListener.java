package com.bridera.lockersuit.ui;

import android.content.Intent;
import android.view.View;

import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.bg.LockerBGService;
import com.bridera.lockersuit.utils.StatsReporter;

/**
 * The preview's buttons: "open" turns the charging lock screen on and tells the background
 * service; "later" just leaves. Either way the preview closes.
 */
class ChargePreviewClickListener implements View.OnClickListener {
	final LockerPreviewActivity activity;

	ChargePreviewClickListener(LockerPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == IdRes.preview_open) {
			activity.preferenceManager.putValue("allow_locker_power", "true");
			Intent intent = new Intent("com.bridera.lockersuit.bg.ENABLE_LOCKER");
			intent.setClassName(activity, LockerBGService.class.getName());
			activity.startService(intent);
		}
		activity.finish();
	}
}
