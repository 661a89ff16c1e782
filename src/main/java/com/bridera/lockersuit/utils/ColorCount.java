package com.bridera.lockersuit.utils;

import android.graphics.Color;

/**
 * A colour of a picture with the number of its pixels; the most frequent sorts first.
 */
class ColorCount implements Comparable<ColorCount> {
	final BitmapColorUtils owner;
	private final int color;
	private final int count;

	ColorCount(BitmapColorUtils owner, int color, int count) {
		this.owner = owner;
		this.color = color;
		this.count = count;
	}

	int getColor() {
		return color;
	}

	int getCount() {
		return count;
	}

	/** Near black or near white: every channel below 0x20 or above 0xdf. */
	boolean isBlackOrWhite() {
		int r = Color.red(color), g = Color.green(color), b = Color.blue(color);
		return (r < 0x20 && g < 0x20 && b < 0x20) || (r > 0xdf && g > 0xdf && b > 0xdf);
	}

	@Override
	public int compareTo(ColorCount other) {
		return Integer.compare(other.count, count);
	}
}
