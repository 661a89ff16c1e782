package com.bridera.lockersuit.ui.mainpage;

import android.view.View;

/**
 * What the screen that hosts the lock screen does for its pages: show a page over the pager, and
 * unlock for a scene (slid open, a notification, an app, the settings, an ad).
 */
public interface MainPageCallback {
	void showPage(View page, int flags, boolean anim);

	void onSceneSelected(UnLockScene scene);
}
