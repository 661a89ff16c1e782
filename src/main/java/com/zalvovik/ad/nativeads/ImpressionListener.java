/*
 * Reports only the first impression after each AdRequest.loadAd and forwards it to the request's
 * listener, sharing the request's package-visible fields.
 */
package com.zalvovik.ad.nativeads;

import android.view.View;

import com.zalvovik.ad.model.AdItem;

class ImpressionListener implements ViewCallback {
	final AdRequest request;

	ImpressionListener(AdRequest request) {
		this.request = request;
	}

	@Override
	public boolean onImpression(View view, AdItem item) {
		// Returning false once already reported makes the loader keep the ad as its pendingAd.
		// Elapsed time is measured from loadAd.
		if (!request.reported) {
			long elapsed = System.currentTimeMillis() - request.startTime;
			String key = AdReporter.buildSourceKey(item.getSource(),
					item.getAdId());

			AdReporter.sendEvent(395011,
					new String[] { request.slotId, item.getPlacementId(), key,
							null, item.getClickUrl(), null, null, null,
							"" + elapsed }, null);
			request.reported = true;
			if (request.listener != null) {
				request.listener.onAdRendered(item, view);
			}

			return true;
		}
		return false;
	}

}
