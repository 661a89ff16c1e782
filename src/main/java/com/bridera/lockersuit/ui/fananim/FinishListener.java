package com.bridera.lockersuit.ui.fananim;

/**
 * Told when the boost animation's closing scale and fade ended.
 */
public interface FinishListener {
	void onFinish();
}
