package com.zalvovik.ad.callback;

/**
 * Callbacks of the ad SDK that its host sets: the one told when the SDK's set-up is done.
 */
public class AdCallbacks {
	public interface InitListener {
		void onInitFinished();
	}

	public static InitListener initListener;
}
