package com.bridera.lockersuit;

/**
 * Colour ids of the locker's screens.
 */
public class ColorIds {
	public static final int item_title_color = R.color.item_title_color;
}
