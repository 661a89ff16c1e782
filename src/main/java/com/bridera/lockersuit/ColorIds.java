package com.bridera.lockersuit;

/**
 * Colour ids of the locker's screens.
 */
public class ColorIds {
	public static final int card_base_bg = R.color.card_base_bg;
	public static final int news_multi_item_loading_text_bg_color = R.color.news_multi_item_loading_text_bg_color;
	public static final int news_preview_item_loading_text_bg_color = R.color.news_preview_item_loading_text_bg_color;
	public static final int setting_group_color = R.color.setting_group_color;
	public static final int item_title_color = R.color.item_title_color;
	public static final int white = R.color.white;
	public static final int disable_btn = R.color.disable_btn;
}
