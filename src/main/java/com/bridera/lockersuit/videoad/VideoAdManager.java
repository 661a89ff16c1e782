package com.bridera.lockersuit.videoad;

import android.content.Context;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

/**
 * The lock screen's video ad: preload asks the video ad service for one, and the ad is ready once
 * the service filled the request. One request at a time.
 */
public class VideoAdManager {
	static final String ZONE_ID = "locker_video";
	private static VideoAdManager instance;
	private volatile AdColonyInterstitial ad;
	private volatile boolean loading;

	public static synchronized VideoAdManager getInstance(Context context) {
		if (instance == null) {
			instance = new VideoAdManager();
		}
		return instance;
	}

	public boolean isReady() {
		return ad != null;
	}

	public void preload() {
		if (loading || ad != null) {
			return;
		}
		loading = true;
		AdColony.requestInterstitial(ZONE_ID, new AdColonyInterstitialListener() {
			@Override
			public void onRequestFilled(AdColonyInterstitial filled) {
				loading = false;
				ad = filled;
			}

			@Override
			public void onRequestNotFilled(AdColonyZone zone) {
				loading = false;
			}
		});
	}
}
