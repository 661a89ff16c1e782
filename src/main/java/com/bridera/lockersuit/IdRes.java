package com.bridera.lockersuit;

/**
 * View ids of the locker's views and screens.
 */
public class IdRes {
	public static final int msg_app_title = R.id.msg_app_title;
	public static final int msg_app_list = R.id.msg_app_list;
	public static final int select = R.id.select;
	public static final int clear_white_list_view = R.id.clear_white_list_view;
	public static final int clear_white_list_setting_back = R.id.clear_white_list_setting_back;
}
