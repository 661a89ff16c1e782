package com.bridera.lockersuit;

/**
 * Dimension ids of the locker's views.
 */
public class DimenRes {
	public static final int time_weather_view_top_margin = R.dimen.time_weather_view_top_margin;
	public static final int acc_view_padding = R.dimen.acc_view_padding;
	public static final int fan_circle_w = R.dimen.fan_circle_w;
	public static final int leaf_w = R.dimen.leaf_w;
	public static final int leaf_h = R.dimen.leaf_h;
	public static final int leaves_view_size = R.dimen.leaves_view_size;
	public static final int fan_size = R.dimen.fan_size;
	public static final int card_item_space = R.dimen.card_item_space;
	public static final int card_recentapp_bottom_margin = R.dimen.card_recentapp_bottom_margin;
	public static final int card_recentapp_top_margin = R.dimen.card_recentapp_top_margin;
	public static final int edit_item_height = R.dimen.edit_item_height;
	public static final int weahter_deatil_content_height = R.dimen.weahter_deatil_content_height;
}
