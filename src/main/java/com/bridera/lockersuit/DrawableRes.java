package com.bridera.lockersuit;

/**
 * Drawable ids of the locker's views.
 */
public class DrawableRes {
	public static final int locker_apps_recently = R.drawable.locker_apps_recently;
	public static final int locker_button_selector_circle = R.drawable.locker_button_selector_circle;
	public static final int locker_ec_auto_clean_icon = R.drawable.locker_ec_auto_clean_icon;
	public static final int locker_ec_card_news_has_new_flag = R.drawable.locker_ec_card_news_has_new_flag;
	public static final int locker_ec_news_card_default_img = R.drawable.locker_ec_news_card_default_img;
	public static final int locker_ec_news_list_default_img = R.drawable.locker_ec_news_list_default_img;
	public static final int locker_ic_keyboard_arrow_down_white_24dp = R.drawable.locker_ic_keyboard_arrow_down_white_24dp;
	public static final int locker_ic_keyboard_arrow_up_white_24dp = R.drawable.locker_ic_keyboard_arrow_up_white_24dp;
	public static final int locker_main_lock_news_icon = R.drawable.locker_main_lock_news_icon;
	public static final int locker_video_ad_volume_on = R.drawable.locker_video_ad_volume_on;
	public static final int locker_video_ad_mute = R.drawable.locker_video_ad_mute;
	public static final int locker_ic_done = R.drawable.locker_ic_done;
	public static final int locker_ic_edit = R.drawable.locker_ic_edit;
	public static final int locker_speed = R.drawable.locker_speed;
	public static final int locker_continous = R.drawable.locker_continous;
	public static final int locker_trickle = R.drawable.locker_trickle;
	public static final int locker_speed_green = R.drawable.locker_speed_green;
	public static final int locker_continous_green = R.drawable.locker_continous_green;
	public static final int locker_trickle_green = R.drawable.locker_trickle_green;
	public static final int locker_big_fan = R.drawable.locker_big_fan;
	public static final int locker_leaf_1 = R.drawable.locker_leaf_1;
	public static final int locker_leaf_2 = R.drawable.locker_leaf_2;
	public static final int locker_leaf_3 = R.drawable.locker_leaf_3;
	public static final int locker_leaf_4 = R.drawable.locker_leaf_4;
	public static final int locker_leaf_5 = R.drawable.locker_leaf_5;
	public static final int locker_leaf_6 = R.drawable.locker_leaf_6;
	public static final int weather_storm = R.drawable.weather_storm;
	public static final int weather_snow = R.drawable.weather_snow;
	public static final int weather_rain = R.drawable.weather_rain;
	public static final int weather_fog = R.drawable.weather_fog;
	public static final int weather_cloudy = R.drawable.weather_cloudy;
	public static final int weather_sunny = R.drawable.weather_sunny;
}
