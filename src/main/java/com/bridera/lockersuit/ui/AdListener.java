package com.bridera.lockersuit.ui;

import android.view.View;

import com.zalvovik.ad.model.BaseNativeAd;

/**
 * Told how a lock screen ad slot's load ended. Each method does nothing unless overridden.
 */
public interface AdListener {
	/** true with an ad to show, false for no fill or an error. */
	default void onAdLoaded(boolean success) {
	}

	/** An ad came: its view is ready to be added. */
	default void onAdLoaded(BaseNativeAd nativeAd, View adView) {
	}

	default void onAdClicked() {
	}
}
