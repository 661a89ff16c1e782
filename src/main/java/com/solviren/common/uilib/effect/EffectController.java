/*
 * Lifecycle contract for an effect: start, stop, query running state, release.
 */
package com.solviren.common.uilib.effect;

public interface EffectController {

	void start();

	void stop();

	boolean isRunning();

	void release();
}
