package com.bridera.lockersuit;

/**
 * View ids of the locker's screens.
 */
public class ViewIds {
	public static final int ec_search_box_edit_text = R.id.ec_search_box_edit_text;
	public static final int ec_search_box_icon = R.id.ec_search_box_icon;
	public static final int acc_clear_unlock_tile = R.id.acc_clear_unlock_tile;
	public static final int alert_coin = R.id.alert_coin;
	public static final int auto_acc = R.id.auto_acc;
	public static final int auto_acc_setting = R.id.auto_acc_setting;
	public static final int auto_clear_msg = R.id.auto_clear_msg;
	public static final int auto_clear_notice_switch = R.id.auto_clear_notice_switch;
	public static final int auto_clear_notice_switch_mask = R.id.auto_clear_notice_switch_mask;
	public static final int city_info = R.id.city_info;
	public static final int city_name = R.id.city_name;
	public static final int city_title = R.id.city_title;
	public static final int generate_weather_shortcut_layout = R.id.generate_weather_shortcut_layout;
	public static final int generate_weather_shortcut_title = R.id.generate_weather_shortcut_title;
	public static final int light_title = R.id.light_title;
	public static final int locker_auto_btn_switch = R.id.locker_auto_btn_switch;
	public static final int locker_auto_clean_btn_title = R.id.locker_auto_clean_btn_title;
	public static final int locker_switch = R.id.locker_switch;
	public static final int locker_title_bar_back = R.id.locker_title_bar_back;
	public static final int locker_title_bar_title = R.id.locker_title_bar_title;
	public static final int locker_version_click_layout = R.id.locker_version_click_layout;
	public static final int msg_light_switch = R.id.msg_light_switch;
	public static final int msg_title = R.id.msg_title;
	public static final int msg_white_list = R.id.msg_white_list;
	public static final int notice_light_period = R.id.notice_light_period;
	public static final int notice_light_switch = R.id.notice_light_switch;
	public static final int notice_light_switch_mask = R.id.notice_light_switch_mask;
	public static final int notice_white_list = R.id.notice_white_list;
	public static final int reminder_title = R.id.reminder_title;
	public static final int scenario = R.id.scenario;
	public static final int scenario_content = R.id.scenario_content;
	public static final int scenario_title = R.id.scenario_title;
	public static final int set_white_list_title = R.id.set_white_list_title;
	public static final int setting_white_list_click_layout = R.id.setting_white_list_click_layout;
	public static final int setting_white_list_layout = R.id.setting_white_list_layout;
	public static final int temp_format = R.id.temp_format;
	public static final int temp_title = R.id.temp_title;
	public static final int temp_unit = R.id.temp_unit;
	public static final int timer_select_area = R.id.timer_select_area;
	public static final int tone = R.id.tone;
	public static final int unlocker_tone = R.id.unlocker_tone;
	public static final int white_list_arrow = R.id.white_list_arrow;
	public static final int msg_white_list_title = R.id.msg_white_list_title;
	public static final int main_tip = R.id.main_tip;
	public static final int manual_clear_back = R.id.manual_clear_back;
	public static final int summury = R.id.summury;
	public static final int proc_detail = R.id.proc_detail;
	public static final int clear_button = R.id.clear_button;
	public static final int clear_result_title = R.id.clear_result_title;
	public static final int clear_result_content = R.id.clear_result_content;
	public static final int clear_result_icon_1 = R.id.clear_result_icon_1;
	public static final int clear_result_icon_2 = R.id.clear_result_icon_2;
	public static final int clear_result_icon_3 = R.id.clear_result_icon_3;
	public static final int clear_result_icon_4 = R.id.clear_result_icon_4;
	public static final int clear_result_button = R.id.clear_result_button;
}
