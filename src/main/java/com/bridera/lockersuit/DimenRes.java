package com.bridera.lockersuit;

/**
 * Dimension ids of the locker's views.
 */
public class DimenRes {
	public static final int card_item_space = R.dimen.card_item_space;
	public static final int card_recentapp_bottom_margin = R.dimen.card_recentapp_bottom_margin;
	public static final int card_recentapp_top_margin = R.dimen.card_recentapp_top_margin;
	public static final int edit_item_height = R.dimen.edit_item_height;
	public static final int weahter_deatil_content_height = R.dimen.weahter_deatil_content_height;
}
