package com.zalvovik.ad;

import android.content.Context;

import com.zalvovik.ad.callback.AdCallbacks;
import com.zalvovik.ad.util.UtilTools;

/**
 * Sets the ad SDK up for a locker process: keeps the app's context and the channel that ad
 * requests carry, then tells the host's init listener. Loads answer "no fill" (see the ad
 * stand-ins), so nothing else is prepared.
 */
public class AdSdkInitializer {
	public static String channelId;

	public static void init(Context context, String channel) {
		UtilTools.fallbackContext = context.getApplicationContext();
		channelId = channel;
		if (AdCallbacks.initListener != null) {
			AdCallbacks.initListener.onInitFinished();
		}
	}
}
