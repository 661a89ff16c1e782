package com.bridera.lockersuit.ui.fananim;

/**
 * Told each step of the fan's colour change, with the colour's channel offsets.
 */
public interface FanListener {
	void onColorChanged(int offsetR, int offsetG, int offsetB);
}
