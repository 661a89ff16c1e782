package com.bridera.lockersuit.eventcenter.views;

import android.view.View;

import com.bridera.lockersuit.eventcenter.model.ECLaunchAppEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * A tap on a recently used app opens it.
 */
class AppClickListener implements View.OnClickListener {
	final String packageName;

	AppClickListener(AppsRecentlyView view, String packageName) {
		this.packageName = packageName;
	}

	@Override
	public void onClick(View v) {
		EventBus.getDefault().post(new ECLaunchAppEvent(packageName));
	}
}
