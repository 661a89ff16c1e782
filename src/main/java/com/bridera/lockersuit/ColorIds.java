package com.bridera.lockersuit;

/**
 * Colour ids of the locker's screens.
 */
public class ColorIds {
	public static final int setting_group_color = R.color.setting_group_color;
	public static final int item_title_color = R.color.item_title_color;
}
