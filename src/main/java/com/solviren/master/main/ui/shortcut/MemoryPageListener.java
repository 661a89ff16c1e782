/*
 * Bridges scene and float-view events to the shortcut activity. A finished app scan either starts
 * a quiet kill of the listed packages or goes straight to the result. Kill updates move the
 * purifying counter, and dismissal or a result click leads to the result screen or a finishing
 * animation. It reads and writes the activity's pageView, resultShown, state, cleanedSize and
 * handler directly.
 */
package com.solviren.master.main.ui.shortcut;

import com.solviren.master.main.mode.AppEntity;
import com.solviren.master.main.ui.finishpage.manager.MemorySqueezeManager;
import com.solviren.master.main.ui.page.scenes.SceneListener;
import com.solviren.master.main.ui.page.view.FloatViewCallback;
import com.solviren.master.main.ui.page.scenes.ScenesManager;

import java.util.ArrayList;
import java.util.List;

class MemoryPageListener implements SceneListener, FloatViewCallback {
	MemoryPageListener(MemoryShortcutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadFinished(List infos) {
		// Because resultShown is checked and then set, only the first scan result that arrives
		// while no float is showing starts a kill or shows the result.
		if (activity.pageView != null
            && !activity.pageView.isFloatShowing()
            && !activity.resultShown.get()) {
			activity.resultShown.set(true);
			List apkList = null;
			if (infos != null && !infos.isEmpty()) {
				int size = infos.size();
				apkList = new ArrayList(size);
                for (Object o : infos) {
                    AppEntity info = (AppEntity) o;
                    apkList.add(info.getAppPkg());
                }
			}

			if (apkList != null && !apkList.isEmpty()) {
                activity.loadAppList(infos.size(), apkList);
			} else {
                activity.showResult();
			}
		}
	}

	@Override
	public void onKillUpdate(int remain) {
		if (activity.pageView != null) {
			activity.pageView.setPurifyingValue(remain);
		}
	}

	@Override
	public void onKillFinished(int size, long saved) {
		activity.cleanedSize = saved;
		MemorySqueezeManager.getInstance().recordVisit();
		if (activity.state == 2) {
			// scheduleProgress(-1) makes leftCount -2, so it queues message 2, which shows the
			// result after 500 ms.
			activity.scheduleProgress(-1);
		}
	}

	@Override
	public void onFloatDismissed() {
		if (activity.state == 2) {
			ScenesManager.getInstance().getController().refreshProgress();
		}
        activity.showResult();
	}

	@Override
	public void onResultClicked(boolean isOptim) {
        if (activity.handler != null) {
            activity.handler.removeMessages(3);
		}

		if (isOptim)
            activity.runWithAnimation(new FinishAnimationListener(this));
		else
            activity.runWithAnimation(new FinishAndActionAnimationListener(this));
	}

	final MemoryShortcutActivity activity;
}
