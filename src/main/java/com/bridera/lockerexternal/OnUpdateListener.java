/*
 * Callback that TipsManager calls when the coexist list may have changed.
 */
package com.bridera.lockerexternal;

public abstract interface OnUpdateListener {
	public abstract void onUpdate();
}
