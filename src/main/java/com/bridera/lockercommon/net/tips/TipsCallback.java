/*
 * Told when a config update batch ends with server-listed files.
 */
package com.bridera.lockercommon.net.tips;

public interface TipsCallback {

	public void onComplete();
}
