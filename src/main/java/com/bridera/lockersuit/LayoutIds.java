package com.bridera.lockersuit;

/**
 * Layout ids of the locker's screens.
 */
public class LayoutIds {
	public static final int settings_layout = R.layout.settings_layout;
	public static final int notification_white_list_layout = R.layout.notification_white_list_layout;
	public static final int msg_app_layout = R.layout.msg_app_layout;
	public static final int clear_white_list_layout = R.layout.clear_white_list_layout;
	public static final int preview_layout = R.layout.preview_layout;
}
