/*
 * Receives ad loader events. A loaded ad's view and item are stored on the activity for showAd,
 * and outcomes and errors are reported with the entry path. A click ends the page the same way as
 * an optimized result.
 */
package com.solviren.master.main.ui.shortcut;

import android.view.View;

import com.solviren.master.ad.AdStatistics;
import com.solviren.master.ad.EmptyAdListener;
import com.zalvovik.ad.model.ADSource;
import com.zalvovik.ad.model.TadLoadErrorInfo;
import com.zalvovik.ad.model.AdItem;

class ShortcutAdListener extends EmptyAdListener {
	ShortcutAdListener(MemoryShortcutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdError(String errorString) {
        AdStatistics.reportAdTypeEvent(errorString, activity.enterAction);
    }

	@Override
	public void onAdLoaded(AdItem item, View view) {
        // Storing the view does not show it; showAd attaches it later, and only if it has no
        // parent then.
        activity.adView = view;
		activity.adInfo = item;
        AdStatistics.reportAdResultWithType(item != null ? item.getPlacementId() : null, true, activity.enterAction);
    }

    @Override
    public void onAdLoadFailed(ADSource source, String errorString, TadLoadErrorInfo advertisingErrorInfo) {
        super.onAdLoadFailed(source, errorString, advertisingErrorInfo);
        AdStatistics.reportAdResultWithType(errorString, false, activity.enterAction);
	}

	@Override
    public void onAdClicked(AdItem item) {
        if (activity.pageView != null) {
            // Clears the showing flag before onResultClicked, which removes any pending message 3
            // and plays the finishing dismiss.
            activity.pageView.setShowing(false);
        }
        if (activity.pageListener != null) {
            activity.pageListener.onResultClicked(true);
        }
        if (activity.enterAction == 1) {
            activity.reportAction(382218);//点击广告--快捷方式
        } else if (activity.enterAction == 2) {
            activity.reportAction(382206);//点击广告--通知栏
        }
    }

	private final MemoryShortcutActivity activity;
}
