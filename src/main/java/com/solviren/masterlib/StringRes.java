/*
 * Declares a fixed int identifier for each named text entry, so other code can refer to an entry
 * by its name rather than by a bare number. The class holds only constants and no shared state, so
 * there is no call order to follow. The values do not rise steadily down the list. Some runs of
 * related names take consecutive values, and the order within a run follows the spelling of the
 * names rather than any number in them.
 */
package com.solviren.masterlib;

/**
 * Each field is a static final int set from a literal, so the compiler copies the value into every
 * class that reads it. A changed number here reaches those classes only after they are recompiled.
 * The same property lets any of these fields serve as a switch case label.
 */
public final class StringRes {
	/**
	 * This is the smallest value in the class, 2131165185. Every other constant here is larger, up
	 * to 2131165985 for root_wizard_solviren_tip2_start.
	 */
	public static final int KingMaster = 2131165185;
	/**
	 * These three take consecutive values, 2131165194 to 2131165196, in the order declared.
	 */
	public static final int access_notify_open_content = 2131165194;
	public static final int access_notify_open_title = 2131165195;
	public static final int access_wizard_view_main_text = 2131165196;
	/**
	 * The second description follows the first directly, at 2131165217 against 2131165216.
	 */
	public static final int accessibility_service_description = 2131165216;
	public static final int accessibility_service_description2 = 2131165217;
	public static final int adblock_open_failed = 2131165231;
	public static final int allow_label = 2131165235;
	/**
	 * These five names hold consecutive values from 2131165236 to 2131165240, in the order they
	 * are declared.
	 */
	public static final int anti_repackage_dialog_content = 2131165236;
	public static final int anti_repackage_dialog_exit_btn = 2131165237;
	public static final int anti_repackage_dialog_redownload_btn = 2131165238;
	public static final int anti_repackage_dilog_nomore_tips = 2131165239;
	public static final int anti_repackage_dilog_title = 2131165240;
	public static final int app_name = 2131165242;
	public static final int app_name_smart = 2131165243;
	public static final int app_wait_for_clear = 2131165246;
	public static final int authorize = 2131165249;
	public static final int auto_kill_a_moment_ago = 2131165250;
	public static final int auto_kill_toast_save_ram = 2131165252;
	public static final int auto_kill_toast_stop_apps = 2131165253;
	/**
	 * These four backup names run consecutively from 2131165255 to 2131165258.
	 */
	public static final int backup_select_all = 2131165255;
	public static final int backup_selected = 2131165256;
	public static final int backup_selected_num_format = 2131165257;
	public static final int backup_unselect_all = 2131165258;
	public static final int cancel_to_jump = 2131165326;
	public static final int cancle = 2131165327;
	public static final int card_more_tools_text = 2131165328;
	public static final int clearing_app = 2131165331;
	/**
	 * At 2131165940 this value falls out of sequence, between its neighbours 2131165331 and
	 * 2131165332. Code cannot assume that a later declaration has a larger number.
	 */
	public static final int clearing_app_memory = 2131165940;
	public static final int clearing_app_purity = 2131165332;
	public static final int default_appname = 2131165337;
	public static final int deny_label = 2131165339;
	public static final int double_click_to_cancel = 2131165342;
	public static final int downloading = 2131165344;
	/**
	 * These three run consecutively from 2131165944 to 2131165946.
	 */
	public static final int empty_boot_button_clean = 2131165944;
	public static final int empty_boot_button_failed = 2131165945;
	public static final int empty_boot_button_success = 2131165946;
	/**
	 * In ascending order the values give gigabyte (…367), then kilobyte (…368), then megabyte
	 * (…369). The numbers follow the spelling of the names, not the size of the unit, so an index
	 * based on unit size cannot be added to the kilobyte value.
	 */
	public static final int firewall_gigabyteShort = 2131165367;
	public static final int firewall_kilobyteShort = 2131165368;
	public static final int firewall_megabyteShort = 2131165369;
	public static final int image = 2131165389;
	public static final int km_start_up_adblock = 2131165960;
	public static final int km_start_up_adblock_subdesc = 2131165961;
	public static final int km_update_bar_content = 2131165391;
	public static final int km_update_bar_title = 2131165392;
	public static final int logcat_continue_clean = 2131165399;
	public static final int logcat_continue_clean_default_txt = 2131165400;
	/**
	 * The values here leave gaps: day is 2131165401, while hour and minute are 2131165408 and
	 * 2131165409.
	 */
	public static final int logcat_day = 2131165401;
	public static final int logcat_hour = 2131165408;
	public static final int logcat_minute = 2131165409;
	/**
	 * The ten values run consecutively from 2131165909 to 2131165918 in the order declared, which
	 * sorts _10 right after _1. The first value plus 1 gives 2131165910, which is
	 * main_text_scrolling_10, not _2. An index n therefore cannot be mapped to suffix n by adding
	 * n-1 to the first value.
	 */
	public static final int main_text_scrolling_1 = 2131165909;
	public static final int main_text_scrolling_10 = 2131165910;
	public static final int main_text_scrolling_2 = 2131165911;
	public static final int main_text_scrolling_3 = 2131165912;
	public static final int main_text_scrolling_4 = 2131165913;
	public static final int main_text_scrolling_5 = 2131165914;
	public static final int main_text_scrolling_6 = 2131165915;
	public static final int main_text_scrolling_7 = 2131165916;
	public static final int main_text_scrolling_8 = 2131165917;
	public static final int main_text_scrolling_9 = 2131165918;
	public static final int notify_bar_full_screen_open_failed = 2131165478;
	public static final int notify_bar_full_screen_open_success = 2131165479;
	public static final int notify_bar_guide_btn = 2131165480;
	public static final int notify_bar_inside_guide_box = 2131165481;
	public static final int notify_bar_inside_guide_full_screen = 2131165482;
	public static final int notify_bar_inside_guide_full_screen_text = 2131165483;
	public static final int notify_bar_inside_guide_title = 2131165484;
	public static final int notify_bar_outer_guide_content = 2131165485;
	public static final int notify_bar_outer_guide_title = 2131165486;
	public static final int notify_bar_pur_notice_enhance = 2131165487;
	public static final int notify_bar_pur_notice_open = 2131165488;
	public static final int notify_center_click_to_see = 2131165490;
	public static final int notify_center_function_notification = 2131165492;
	public static final int notify_center_normal_notification = 2131165493;
	/**
	 * This run of seventeen names holds each value from 2131165495 to 2131165511 in turn, in
	 * declared order. The title, at …510, sits between system and wifi.
	 */
	public static final int notify_center_quick_flashlight = 2131165495;
	public static final int notify_center_quick_settings_air_plane = 2131165496;
	public static final int notify_center_quick_settings_auto_brightness = 2131165497;
	public static final int notify_center_quick_settings_blue_tooth = 2131165498;
	public static final int notify_center_quick_settings_completed = 2131165499;
	public static final int notify_center_quick_settings_edit = 2131165500;
	public static final int notify_center_quick_settings_edit_title = 2131165501;
	public static final int notify_center_quick_settings_gps = 2131165502;
	public static final int notify_center_quick_settings_mobile_data = 2131165503;
	public static final int notify_center_quick_settings_ringer = 2131165504;
	public static final int notify_center_quick_settings_ringer_shake = 2131165505;
	public static final int notify_center_quick_settings_ringer_slient = 2131165506;
	public static final int notify_center_quick_settings_rotation_auto = 2131165507;
	public static final int notify_center_quick_settings_rotation_portrait = 2131165508;
	public static final int notify_center_quick_settings_system = 2131165509;
	public static final int notify_center_quick_settings_title = 2131165510;
	public static final int notify_center_quick_settings_wifi = 2131165511;
	public static final int notify_center_setting_type_collect = 2131165512;
	public static final int notify_center_setting_type_collectmsg = 2131165513;
	public static final int notify_center_setting_type_normal = 2131165514;
	public static final int notify_center_setting_type_reject = 2131165515;
	public static final int notify_center_style_header_text = 2131165516;
	public static final int notify_center_style_individuality_text = 2131165517;
	public static final int notify_center_style_simple_text = 2131165518;
	public static final int notify_center_style_swtich_failed = 2131165519;
	public static final int notify_center_trash_clean = 2131165520;
	/**
	 * Unlike the runs above, these notify_clean values leave gaps (…521, …522, …524, …535, …536,
	 * …538, …544, …547). No entry can be reached by stepping one from its neighbour.
	 */
	public static final int notify_clean = 2131165521;
	public static final int notify_clean_box = 2131165522;
	public static final int notify_clean_collected = 2131165524;
	public static final int notify_clean_normal = 2131165535;
	public static final int notify_clean_ongoing = 2131165536;
	public static final int notify_clean_pkg_ignore = 2131165538;
	public static final int notify_clean_setting_type_changed_collect = 2131165544;
	public static final int notify_clean_setting_type_changed_reject = 2131165547;
	public static final int notify_header_date_format = 2131165561;
	public static final int notify_style_switch_fail = 2131165565;
	public static final int notify_style_switch_success = 2131165566;
	/**
	 * These five theme names run consecutively from 2131165962 to 2131165966.
	 */
	public static final int notify_theme_change_failed = 2131165962;
	public static final int notify_theme_loading_text = 2131165963;
	public static final int notify_theme_seekbar_alpha_text = 2131165964;
	public static final int notify_theme_seekbar_blur_text = 2131165965;
	public static final int notify_theme_ten_most = 2131165966;
	public static final int ok = 2131165567;
	public static final int open_notify_clean_failure = 2131165569;
	public static final int open_proc_wall_failure = 2131165570;
	public static final int opt_status_bad = 2131165577;
	public static final int opt_status_good = 2131165578;
	public static final int opt_status_very_good = 2131165579;
	/**
	 * These four run consecutively from 2131165967 to 2131165970.
	 */
	public static final int particle_init_purify = 2131165967;
	public static final int particle_pure_mode_init = 2131165968;
	public static final int particle_pure_mode_purifing = 2131165969;
	public static final int particle_purify = 2131165970;
	public static final int permission_btn_open = 2131165583;
	public static final int pro_wall_float_no_apps_toast = 2131165971;
	public static final int procwall_clean_list_add = 2131165584;
	public static final int procwall_log_collection_note_precise_manual = 2131165601;
	public static final int procwall_log_date_format = 2131165602;
	/**
	 * These eight run consecutively from 2131165640 to 2131165647. Because they follow name order,
	 * one_new_ver_main_text (…641) lies between one_main_text (…640) and one_sub_text (…643).
	 */
	public static final int pure_door_page_one_main_text = 2131165640;
	public static final int pure_door_page_one_new_ver_main_text = 2131165641;
	public static final int pure_door_page_one_new_ver_sub_text = 2131165642;
	public static final int pure_door_page_one_sub_text = 2131165643;
	public static final int pure_door_page_two_main_text = 2131165644;
	public static final int pure_door_page_two_new_ver_main_text = 2131165645;
	public static final int pure_door_page_two_new_ver_sub_text = 2131165646;
	public static final int pure_door_page_two_sub_text = 2131165647;
	public static final int pure_pre_score_button = 2131165652;
	public static final int pure_pre_score_content_one = 2131165653;
	public static final int pure_pre_score_content_two = 2131165654;
	public static final int pure_pre_score_feedback_title = 2131165656;
	public static final int pure_pre_score_title = 2131165657;
	/**
	 * These two take 2131165664 and 2131165665. The three puremode names below hold the lower
	 * values 2131165661 to 2131165663, so the values drop again at that point.
	 */
	public static final int purify_note = 2131165664;
	public static final int purify_note_auto = 2131165665;
	public static final int puremode_guide_pop_btn_text = 2131165661;
	public static final int puremode_guide_pop_content_text = 2131165662;
	public static final int puremode_guide_pop_title = 2131165663;
	public static final int refresh_current_page = 2131165676;
	public static final int remember_label = 2131165677;
	/**
	 * The four cancel-dialog names take 2131165693 to 2131165696, and the next two continue the
	 * run at …697 and …698.
	 */
	public static final int root_get_cancel_dialog_continue = 2131165693;
	public static final int root_get_cancel_dialog_exit = 2131165694;
	public static final int root_get_cancel_dialog_msg = 2131165695;
	public static final int root_get_cancel_dialog_title = 2131165696;
	public static final int root_get_msg_init = 2131165697;
	public static final int root_get_temproot_init = 2131165698;
	/**
	 * The root_wizard names are split across two bands of values. Some lie in 2131165701 to
	 * 2131165706 and others in 2131165979 to 2131165985.
	 */
	public static final int root_wizard_check = 2131165979;
	public static final int root_wizard_download_fail_try = 2131165980;
	public static final int root_wizard_download_process = 2131165981;
	public static final int root_wizard_get_now = 2131165701;
	public static final int root_wizard_hint_title = 2131165702;
	public static final int root_wizard_hold_on = 2131165703;
	public static final int root_wizard_installing = 2131165982;
	public static final int root_wizard_solviren_tip1 = 2131165704;
	/**
	 * The three tip2 parts are numbered in name order, so ascending values give end (…983), mid
	 * (…984), then start (…985). Code that joins the parts must select them by name rather than by
	 * rising value.
	 */
	public static final int root_wizard_solviren_tip2_end = 2131165983;
	public static final int root_wizard_solviren_tip2_mid = 2131165984;
	public static final int root_wizard_solviren_tip2_start = 2131165985;
	public static final int root_wizard_open_now = 2131165705;
	public static final int root_wizard_prompt = 2131165706;
	public static final int setting = 2131165744;
	public static final int setting_notify_style_setting = 2131165762;
	public static final int setting_pure_engine_is_stoped = 2131165766;
	public static final int setting_pure_notification_open_failed = 2131165774;
	public static final int setting_updating_new_version = 2131165789;
	public static final int speed_up = 2131165796;
	public static final int theme_cancel = 2131165808;
	public static final int theme_done = 2131165809;
	public static final int uninstall_title_from_qqpimsecure = 2131165864;
	public static final int unroot_main_running_apps = 2131165882;
	/**
	 * These three update names run consecutively from 2131165897 to 2131165899.
	 */
	public static final int update_negtive_btn = 2131165897;
	public static final int update_positive_btn = 2131165898;
	public static final int update_tittle = 2131165899;
	public static final int version_update_btn_install = 2131165901;
	public static final int without_unreading_notify = 2131165903;
}
