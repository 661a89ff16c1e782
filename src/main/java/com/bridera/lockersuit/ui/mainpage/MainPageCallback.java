package com.bridera.lockersuit.ui.mainpage;

import android.view.View;

/**
 * What the screen that hosts the lock screen does for it: show a page over the pager, take the
 * top one away, and unlock for a scene (open an app, the settings, an ad).
 */
public interface MainPageCallback {
	void showPage(View page, int flags, boolean anim);

	void dismissPage(boolean anim);

	void onSceneSelected(UnLockScene scene);
}
