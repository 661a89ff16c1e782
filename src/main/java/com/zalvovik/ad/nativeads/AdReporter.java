/*
 * Builds ad events and hands each to LockerLogger as a numeric id plus an array of string fields.
 * Every report method assembles its array and goes through sendEvent, which drops a null or empty
 * array. The ad's source field always comes from buildSourceKey.
 */
package com.zalvovik.ad.nativeads;

import android.text.TextUtils;

import com.zalvovik.ad.model.ADSource;
import com.zalvovik.locker.LockerLogger;

public class AdReporter {
	public static void reportClick(ADSource source, String clickId,
			String adId, String slotId, String clickUrl) {
		if (source != null) {
			// A null source sends nothing. Field order is slot, click id, source key, a null
			// fourth field, then click URL.
			sendEvent(395013, new String[] { slotId,
					clickId, buildSourceKey(source, adId), null, clickUrl },
					null);
		}
	}

	public static void sendEvent(int id, String[] childs, String parent) {
		if (childs == null || childs.length == 0) {
			return;
		}
		LockerLogger.getInstance().log(id, childs, parent);
	}

	public static void reportFacebook(String slotId) {
		reportEvent(slotId, "com.mopub.nativeads.FacebookNative");
	}

	public static void reportAdmob(String slotId) {
		reportEvent(slotId, "com.mopub.nativeads.admobNativeCustom");
	}

	public static void reportEvent(String slotId, String customClass) {
		// The first field is looked up by the argument in KeyValueCache, where NativeAdLoader
		// stores each unit id against its slot. It is null when nothing was stored.
		sendEvent(395022, new String[] {
				KeyValueCache.get(slotId), slotId, customClass }, null);
	}

	public static String buildSourceKey(ADSource adSource, String adId) {
		String key;
		// Example: MOPUB with ad id "12" gives "MOPUB_12", while a null or empty id gives just
		// "MOPUB".
		if (TextUtils.isEmpty(adId)) {
			key = adSource.name();
		} else {
			key = adSource.name() + "_" + adId;
		}

		return key;
	}

	public static void reportLoadResult(ADSource source, String clickId,
			boolean success, String adId, long time, String slotId,
			String clkUrl) {
		if (source != null && success) {
			String[] childs = new String[] { slotId, clickId,
					buildSourceKey(source, adId), null, clkUrl, null, null,
					null, "" + time };

			// Only a successful MOPUB load is sent. The elapsed time goes into the ninth field as
			// decimal text.
			switch (source) {
			case MOPUB: {
				sendEvent(395015, childs, null);
				break;
			}
			default:
				break;
			}
		}
	}

}
