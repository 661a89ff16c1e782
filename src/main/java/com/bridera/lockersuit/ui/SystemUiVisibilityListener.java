package com.bridera.lockersuit.ui;

import android.view.View;

import com.bridera.lockersuit.utils.SystemUiUtils;

/**
 * The system bars came back over the lock screen page: it hides them again.
 */
class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
	final LockerPageView view;

	SystemUiVisibilityListener(LockerPageView view) {
		this.view = view;
	}

	@Override
	public void onSystemUiVisibilityChange(int visibility) {
		if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0 && view.findRootView() != null) {
			view.findRootView().setSystemUiVisibility(SystemUiUtils.getFullScreenFlags());
		}
	}
}
