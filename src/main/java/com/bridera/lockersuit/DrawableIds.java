package com.bridera.lockersuit;

/**
 * Drawable ids of the locker's screens.
 */
public class DrawableIds {
	public static final int locker_add_icon = R.drawable.locker_add_icon;
}
