package com.bridera.lockersuit.ui.component;

import android.view.View;

import com.bridera.lockersuit.ui.AdListener;
import com.zalvovik.ad.model.BaseNativeAd;

/**
 * The notification list's ad came: it shows in the header.
 */
class DataListener implements AdListener {
	final NotificationListView view;

	DataListener(NotificationListView view) {
		this.view = view;
	}

	@Override
	public void onAdLoaded(BaseNativeAd nativeAd, View adView) {
		view.stickyLayout.showAd(adView);
		if (view.listener != null) {
			view.listener.onContentChanged(true);
		}
	}
}
