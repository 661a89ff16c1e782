package com.bridera.lockersuit.ui;

import android.view.View;

import com.zalvovik.ad.model.BaseNativeAd;

/**
 * The clean page's ad came: it shows under the result.
 */
class AdLoadListener implements AdListener {
	final CleanProgressView view;

	AdLoadListener(CleanProgressView view) {
		this.view = view;
	}

	@Override
	public void onAdLoaded(BaseNativeAd nativeAd, View adView) {
		view.handler.setAdLoading(false);
		if (adView != null && view.fbAdContainer != null) {
			view.fbAdContainer.removeAllViews();
			view.fbAdContainer.addView(adView);
		}
	}

	@Override
	public void onAdLoaded(boolean success) {
		view.handler.setAdLoading(false);
	}
}
