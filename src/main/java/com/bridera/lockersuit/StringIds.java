package com.bridera.lockersuit;

/**
 * String ids of the locker's screens.
 */
public class StringIds {
	public static final int auto_clean_finish_date_at = R.string.auto_clean_finish_date_at;
	public static final int auto_clean_finish_time_at = R.string.auto_clean_finish_time_at;
	public static final int ec_edit_hidden_cards = R.string.ec_edit_hidden_cards;
	public static final int ec_edit_item_hidden = R.string.ec_edit_item_hidden;
	public static final int ec_edit_item_shown = R.string.ec_edit_item_shown;
	public static final int main_lock_autoclean_title = R.string.main_lock_autoclean_title;
	public static final int main_lock_news_title = R.string.main_lock_news_title;
	public static final int main_lock_recentapps_title = R.string.main_lock_recentapps_title;
	public static final int news_preview_title = R.string.news_preview_title;
	public static final int unit_g = R.string.unit_g;
	public static final int unit_m = R.string.unit_m;
	public static final int title_df = R.string.title_df;
	public static final int title_humidity = R.string.title_humidity;
	public static final int weather_detail_visibility_title = R.string.weather_detail_visibility_title;
	public static final int title_wind = R.string.title_wind;
	public static final int short_cut_message = R.string.short_cut_message;
	public static final int short_cut_dlg_left_text = R.string.short_cut_dlg_left_text;
	public static final int short_cut_dlg_right_text = R.string.short_cut_dlg_right_text;
	public static final int weather_tip = R.string.weather_tip;
	public static final int city_search_none = R.string.city_search_none;
	public static final int cancel = R.string.locker_cancel;
	public static final int centi_grade = R.string.centi_grade;
	public static final int fahren_grade = R.string.fahren_grade;
	public static final int generate_weather_shortcut_dialog_text = R.string.generate_weather_shortcut_dialog_text;
	public static final int locker_ok = R.string.locker_ok;
	public static final int scenario_all_the_time = R.string.scenario_all_the_time;
	public static final int scenario_only_charge = R.string.scenario_only_charge;
	public static final int settings = R.string.locker_settings;
	public static final int version_code = R.string.version_code;
	public static final int sun = R.string.locker_sun;
	public static final int mon = R.string.locker_mon;
	public static final int tue = R.string.locker_tue;
	public static final int wed = R.string.locker_wed;
	public static final int thur = R.string.locker_thur;
	public static final int fri = R.string.locker_fri;
	public static final int sat = R.string.locker_sat;
	public static final int release_memory_size = R.string.release_memory_size;
	public static final int manual_tip = R.string.manual_tip;
	public static final int consume_quick = R.string.consume_quick;
	public static final int acc_charge_progress = R.string.acc_charge_progress;
	public static final int weather_special_title = R.string.weather_special_title;
	public static final int weather_special_storm = R.string.weather_special_storm;
	public static final int weather_special_hail = R.string.weather_special_hail;
	public static final int weather_special_snow = R.string.weather_special_snow;
	public static final int weather_special_hot = R.string.weather_special_hot;
}
