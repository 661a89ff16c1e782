/*
 * Listener that an AbsQuickHandler calls through update() when dismissListener runs.
 */
package com.solviren.masterlib.notifycenter.notifydex.interfaces;

public interface Updatable {
	void update();
}
