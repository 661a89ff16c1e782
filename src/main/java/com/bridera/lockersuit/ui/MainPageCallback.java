package com.bridera.lockersuit.ui;

import android.app.Activity;
import android.view.View;

import com.bridera.lockersuit.ui.mainpage.MainPageManager;
import com.bridera.lockersuit.ui.mainpage.UnLockScene;

/**
 * The lock screen activity's side of the lock screen: pages show over its pager, and an unlock
 * closes the activity.
 */
class MainPageCallback implements com.bridera.lockersuit.ui.mainpage.MainPageCallback {
	final Activity activity;

	MainPageCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void showPage(View page, int flags, boolean anim) {
		MainPageManager.getInstance().showPage(page, anim);
	}

	@Override
	public void onSceneSelected(UnLockScene scene) {
		activity.finish();
	}
}
