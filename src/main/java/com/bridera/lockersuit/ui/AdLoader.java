package com.bridera.lockersuit.ui;

import android.content.Context;
import android.view.View;

import com.mopub.nativeads.ViewBinder;
import com.zalvovik.ad.model.ADSource;
import com.zalvovik.ad.model.AdItem;
import com.zalvovik.ad.model.AdLoadListener;
import com.zalvovik.ad.model.BaseNativeAd;
import com.zalvovik.ad.model.TadLoadErrorInfo;
import com.zalvovik.ad.nativeads.AdRequest;
import com.zalvovik.ad.nativeads.AdRequestConfig;

/**
 * One native ad slot of the lock screen (boost result, weather, news), loaded through the app's ad
 * SDK for the MoPub unit and drawn in the slot's layout. The listener hears the result on the main
 * thread.
 */
public class AdLoader implements AdLoadListener {
	private final AdRequest request;
	private AdListener listener;
	/** The ad's view once one came; null before and after destroy. */
	public View adView;
	public BaseNativeAd nativeAd;
	private boolean destroyed;

	public AdLoader(Context context, int width, String adMobUnitId, String mopubUnitId, String place,
			int layoutId, AdListener listener) {
		this.listener = listener;
		AdRequestConfig config = new AdRequestConfig(mopubUnitId, new ViewBinder.Builder(layoutId).build(), width);
		request = new AdRequest(context.getApplicationContext(), config, place);
		request.setListener(this);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		if (!destroyed) {
			request.loadAd();
		}
	}

	public void load() {
		loadAd();
	}

	public void destroy() {
		destroyed = true;
		adView = null;
		nativeAd = null;
		listener = null;
	}

	@Override
	public void onAdLoaded(AdItem item) {
	}

	@Override
	public void onAdRendered(AdItem item, View view) {
		if (destroyed || listener == null) {
			return;
		}
		adView = view;
		listener.onAdLoaded(nativeAd, view);
		listener.onAdLoaded(true);
	}

	@Override
	public void onLoadError(ADSource source, String placementId, TadLoadErrorInfo errorInfo) {
		if (!destroyed && listener != null) {
			listener.onAdLoaded(false);
		}
	}
}
