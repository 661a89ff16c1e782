package com.bridera.lockersuit;

/**
 * Layout ids of the locker's screens.
 */
public class LayoutIds {
	public static final int settings_layout = R.layout.settings_layout;
}
