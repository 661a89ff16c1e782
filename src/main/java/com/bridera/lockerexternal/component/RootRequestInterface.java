package com.bridera.lockerexternal.component;

/**
 * Set by a host that can get root: it tells the locker's callback when root was granted.
 */
public interface RootRequestInterface {
	interface RootCallback {
		void onRootGranted();
	}

	void setRootCallback(RootCallback callback);
}
