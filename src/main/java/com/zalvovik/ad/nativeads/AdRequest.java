/*
 * Wraps one NativeAdLoader for a slot. loadAd stamps a start time, logs the attempt, clears the
 * reported flag and asks the loader to load. It passes an ImpressionListener that reads startTime,
 * reported, slotId and listener back from this object.
 */
package com.zalvovik.ad.nativeads;

import android.content.Context;

import com.zalvovik.ad.model.ADSource;
import com.zalvovik.ad.model.AdItem;
import com.zalvovik.ad.model.AdLoadListener;
import com.zalvovik.ad.util.PrefsHelper;

/**
 * 代表一次独立的广告请求
 */
public class AdRequest {
	private NativeAdLoader loader;
	private ImpressionListener callback;
	boolean reported = false;
	long startTime;
	AdLoadListener listener;
	String slotId;
	private Context context;

	public AdRequest(Context context, AdRequestConfig config, String slotId) {
		this.context = context;
		loader = new NativeAdLoader(context, config, slotId);
		this.slotId = slotId;
		callback = new ImpressionListener(this);
	}

	/**
	 * 发起一次新的请求，成功时会调用注册的AdLoadListener
	 */
	public void loadAd() {
		startTime = System.currentTimeMillis();

		AdReporter.sendEvent(395010, new String[] { slotId }, null);

		// Reset before loading, because load may hand a held ad to the callback at once and that
		// first impression must still be reported.
		reported = false;
		if (loader.load(callback)) {
			// Logged only when the loader issued a new request. A held ad, or a load already in
			// flight, returns false.
			AdReporter.sendEvent(395019, new String[] { slotId }, null);
		}
	}

	public void reportAdReturn(AdItem item) {
		String key = AdReporter.buildSourceKey(item.getSource(),
				item.getAdId());
		AdReporter.sendEvent(395012,
				new String[] { slotId, item.getPlacementId(), key, null,
						item.getClickUrl() }, null);

		if (item.getSource() == ADSource.ADMOB) {
			PrefsHelper.getInstance(context).putLong(
					"key_last_admob_return_time",
					System.currentTimeMillis());
		}
	}

	public void setListener(AdLoadListener listener) {
		loader.setAdListener(listener);
		this.listener = listener;
	}

}
