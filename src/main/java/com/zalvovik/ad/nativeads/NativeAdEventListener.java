/*
 * Callbacks for a loaded ad built by a NativeLoadTask. The impression callback logs an event with
 * slot, unit id and source key. The click callback reads the listener, tracker, slot and context
 * from the task's owning NativeAdLoader.
 */
package com.zalvovik.ad.nativeads;

import android.view.View;

import com.mopub.nativeads.aj;
import com.mopub.nativeads.al;
import com.zalvovik.ad.AdSdk;
import com.zalvovik.ad.model.ADSource;
import com.zalvovik.ad.model.AdItem;
import com.bridera.lockercommon.log.LogUtil;

class NativeAdEventListener implements al {
	final NativeLoadTask loadTask;
	final aj nativeAd;

	NativeAdEventListener(NativeLoadTask loadTask, aj nativeAd) {
		this.loadTask = loadTask;
		this.nativeAd = nativeAd;
	}

	// impression of the ad view
	@Override
	public void a(View view) {
		LogUtil.log("onImpression");

		String adv = AdReporter.buildSourceKey(ADSource.MOPUB,
				nativeAd.b());
		AdReporter.sendEvent(395024, new String[] {
				loadTask.owner.slotId, loadTask.getAdUnitId(), adv, null,
				nativeAd.c() }, null);

	}

	// click on the ad view
	@Override
	public void b(View view) {
		// On a click the ad is rebuilt as a MOPUB AdItem and passed to onAdLoaded before the click
		// is reported. It is then tracked under an event name suffixed with the SDK value for this
		// context.
		final AdItem data = new AdItem(ADSource.MOPUB, loadTask.getAdUnitId(),
				nativeAd.b(), nativeAd.c());
		if (loadTask.owner.adListener != null) {
			loadTask.owner.adListener.onAdLoaded(data);
		}

		AdReporter.reportClick(ADSource.MOPUB, loadTask.getAdUnitId(),
				nativeAd.b(), loadTask.owner.slotId, data.getClickUrl());

		loadTask.owner.tracker.sendEvent("ADClick_"
				+ AdSdk.getSdkLc(loadTask.owner.context),
				loadTask.getAdUnitId(), nativeAd.b());
	}
}
