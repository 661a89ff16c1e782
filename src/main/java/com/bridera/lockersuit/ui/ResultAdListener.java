package com.bridera.lockersuit.ui;

import android.view.View;

import com.zalvovik.ad.model.BaseNativeAd;

/**
 * The clean result's ad came: it shows in the ad slot.
 */
class ResultAdListener implements AdListener {
	final OneKeyClearResultView view;

	ResultAdListener(OneKeyClearResultView view) {
		this.view = view;
	}

	@Override
	public void onAdLoaded(BaseNativeAd nativeAd, View adView) {
		if (adView == null) {
			return;
		}
		view.adLayout.removeAllViews();
		view.adLayout.addView(adView);
		view.adLayout.setVisibility(View.VISIBLE);
	}
}
