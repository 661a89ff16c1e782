/*
 * Completion signal called by the bounce and fade end listeners when set.
 */
package com.solviren.common.uilib;

public interface CompleteCallback {

	void onComplete();
}
