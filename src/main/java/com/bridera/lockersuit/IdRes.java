package com.bridera.lockersuit;

/**
 * View ids of the locker's views and screens.
 */
public class IdRes {
	public static final int city_tv = R.id.city_tv;
	public static final int city_setting_icon = R.id.city_setting_icon;
	public static final int setting_icon = R.id.setting_icon;
	public static final int detail_listView = R.id.detail_listView;
	public static final int weather_header_icon = R.id.weather_header_icon;
	public static final int weather_header_temp = R.id.weather_header_temp;
	public static final int detail_title = R.id.detail_title;
	public static final int detail_value = R.id.detail_value;
	public static final int city_list = R.id.city_list;
	public static final int back_icon = R.id.back_icon;
	public static final int edit_city_btn = R.id.edit_city_btn;
	public static final int add_city_btn = R.id.add_city_btn;
	public static final int city_item_name = R.id.city_item_name;
	public static final int city_item_current = R.id.city_item_current;
	public static final int city_item_delete = R.id.city_item_delete;
	public static final int city_input = R.id.city_input;
	public static final int search_tv = R.id.search_tv;
	public static final int city_listView = R.id.city_listView;
	public static final int iv_cancel = R.id.iv_cancel;
	public static final int city_title = R.id.city_title;
	public static final int msg_app_title = R.id.msg_app_title;
	public static final int msg_app_list = R.id.msg_app_list;
	public static final int select = R.id.select;
	public static final int clear_white_list_view = R.id.clear_white_list_view;
	public static final int clear_white_list_setting_back = R.id.clear_white_list_setting_back;
	public static final int preview_content = R.id.preview_content;
	public static final int preview_regular_info_area = R.id.preview_regular_info_area;
	public static final int preview_date_area = R.id.preview_date_area;
	public static final int preview_current_time = R.id.preview_current_time;
	public static final int preview_current_date = R.id.preview_current_date;
	public static final int preview_weather_area = R.id.preview_weather_area;
	public static final int preview_weather_pic = R.id.preview_weather_pic;
	public static final int preview_current_weather_temp = R.id.preview_current_weather_temp;
	public static final int preview_na = R.id.preview_na;
	public static final int preview_growth_area = R.id.preview_growth_area;
	public static final int preview_growth_ball = R.id.preview_growth_ball;
	public static final int preview_growth_ball_chat = R.id.preview_growth_ball_chat;
	public static final int growth_ball_uncharging = R.id.growth_ball_uncharging;
	public static final int preview_charge_ball_layer = R.id.preview_charge_ball_layer;
	public static final int preview_charge_ring = R.id.preview_charge_ring;
	public static final int preview_battery_remain = R.id.preview_battery_remain;
	public static final int preview_battery_time = R.id.preview_battery_time;
	public static final int preview_charge_info_area = R.id.preview_charge_info_area;
	public static final int preview_speed = R.id.preview_speed;
	public static final int preview_continuous = R.id.preview_continuous;
	public static final int preview_maintenance = R.id.preview_maintenance;
	public static final int preview_guide_area = R.id.preview_guide_area;
	public static final int preview_open = R.id.preview_open;
	public static final int preview_later = R.id.preview_later;
}
