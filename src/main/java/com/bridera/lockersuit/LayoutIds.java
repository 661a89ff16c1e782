package com.bridera.lockersuit;

/**
 * Layout ids of the locker's screens.
 */
public class LayoutIds {
	public static final int apps_recently_item_layout = R.layout.apps_recently_item_layout;
	public static final int auto_clean_card_content_layout = R.layout.auto_clean_card_content_layout;
	public static final int base_card_layout = R.layout.base_card_layout;
	public static final int ec_bottom_edit_layout = R.layout.ec_bottom_edit_layout;
	public static final int ec_edit_item_layout = R.layout.ec_edit_item_layout;
	public static final int ec_edit_layout = R.layout.ec_edit_layout;
	public static final int ec_home_layout = R.layout.ec_home_layout;
	public static final int multiple_news_item_layout = R.layout.multiple_news_item_layout;
	public static final int multiple_news_layout = R.layout.multiple_news_layout;
	public static final int news_footer_layout = R.layout.news_footer_layout;
	public static final int news_preview_item_layout = R.layout.news_preview_item_layout;
	public static final int news_preview_layout = R.layout.news_preview_layout;
	public static final int seach_box_view_layout = R.layout.seach_box_view_layout;
	public static final int video_ad_player_layout = R.layout.video_ad_player_layout;
	public static final int weather_info_detail = R.layout.weather_info_detail;
	public static final int weather_info_ad_item = R.layout.weather_info_ad_item;
	public static final int weather_info_header = R.layout.weather_info_header;
	public static final int weather_detail_item = R.layout.weather_detail_item;
	public static final int city_sel_layout = R.layout.city_sel_layout;
	public static final int city_layout = R.layout.city_layout;
	public static final int city_setting_item = R.layout.city_setting_item;
	public static final int city_search_item = R.layout.city_search_item;
	public static final int settings_layout = R.layout.settings_layout;
	public static final int notification_white_list_layout = R.layout.notification_white_list_layout;
	public static final int msg_app_layout = R.layout.msg_app_layout;
	public static final int clear_white_list_layout = R.layout.clear_white_list_layout;
	public static final int preview_layout = R.layout.preview_layout;
	public static final int one_key_clear_layout = R.layout.one_key_clear_layout;
	public static final int one_key_clear_result_layout = R.layout.one_key_clear_result_layout;
	public static final int popub_ad_view_item = R.layout.popub_ad_view_item;
	public static final int noti_list_main_view = R.layout.noti_list_main_view;
	public static final int noti_list_item = R.layout.noti_list_item;
	public static final int locker_manager_view = R.layout.locker_manager_view;
	public static final int time_weather_layout = R.layout.time_weather_layout;
	public static final int main_preview_layout = R.layout.main_preview_layout;
	public static final int dashboard_view = R.layout.dashboard_view;
	public static final int manual_clear_layout = R.layout.manual_clear_layout;
	public static final int clear_result_view = R.layout.clear_result_view;
	public static final int base_webview_layout = R.layout.base_webview_layout;
	public static final int clean_result_layout = R.layout.clean_result_layout;
}
