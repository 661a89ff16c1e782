/*
 * Single completion signal, received by EffectRenderer.prepare as its callback.
 */
package com.solviren.common.uilib.effect;

public interface ProcessCallback {

	void onDone();
}
