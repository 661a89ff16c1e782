/*
 * Single-method callback; ParticleBallRefreshTask calls it through the ball's refreshCallback
 * field.
 */
package com.solviren.common.uilib;

public interface ActionCallback {

	void onAction();
}
