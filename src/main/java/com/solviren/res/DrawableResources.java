/*
 * Defines one named int constant per drawable name, and nothing else: the class has no methods and
 * no instance state. Each field is static final with a literal initializer, so it is a
 * compile-time constant that javac copies into every class reading it. Changing a value here
 * therefore only reaches callers once they are recompiled. All values are distinct, so any mix of
 * these fields can serve as case labels in one switch without duplicate-label errors. Names are
 * declared in alphabetical order, and values rise with that order until the last three fields.
 */
package com.solviren.res;

/**
 * Being final, the class cannot be subclassed to add or hide fields, and every member is static,
 * so callers read values through the class name, for example DrawableResources.above_shadow,
 * without creating an instance.
 */
public final class DrawableResources {

	/**
	 * Smallest value in the class, 0x7f020003; every later field up to tick-related and title
	 * entries holds a strictly larger value than the one declared before it.
	 */
	public static final int above_shadow = 0x7f020003;

	public static final int access_ad_no_selector = 0x7f020004;

	public static final int access_ad_selector = 0x7f020005;

	public static final int access_logo_selector = 0x7f020006;

	public static final int access_notify_selector = 0x7f020007;

	public static final int access_purify_selector = 0x7f020008;

	/**
	 * Values are not contiguous: this one is 0x7f02000a while the previous field holds 0x7f020008,
	 * and 0x7f020009 belongs to no name here, so a field's value cannot be derived by adding one
	 * to its neighbour.
	 */
	public static final int accessibility_wizard_float_view_close = 0x7f02000a;

	public static final int accessibility_wizard_float_view_gesture = 0x7f02000b;

	/**
	 * Another gap, from 0x7f02000b to 0x7f02000e; only the literal assigned to each name counts,
	 * never its position in the list.
	 */
	public static final int ad_notice_bg = 0x7f02000e;

	public static final int add_default = 0x7f020011;

	public static final int add_touch = 0x7f020012;

	public static final int arrow_list_common = 0x7f020014;

	public static final int arrow_up = 0x7f020016;

	public static final int arrow_up_pure_door = 0x7f020017;

	public static final int arrow_up_pure_door1 = 0x7f020018;

	public static final int arrow_up_pure_door2 = 0x7f020019;

	public static final int backblack_actbar_normal = 0x7f02001b;

	public static final int background_tab = 0x7f02001c;

	/**
	 * Jump from 0x7f02001c to 0x7f02002c, sixteen unused values between two adjacent names, which
	 * again shows that spacing between fields carries no meaning.
	 */
	public static final int below_shadow = 0x7f02002c;

	public static final int black_common_more = 0x7f02002e;

	public static final int blank_global_common = 0x7f02002f;

	/**
	 * The _normal and _pressed fields here take consecutive values, 0x7f020030 and 0x7f020031, but
	 * nothing in this class ties them together; any pairing with a matching selector exists only
	 * in the names.
	 */
	public static final int btn_nc_clean_all_normal = 0x7f020030;

	public static final int btn_nc_clean_all_pressed = 0x7f020031;

	public static final int btn_nc_delete_normal = 0x7f020032;

	public static final int btn_nc_delete_pressed = 0x7f020033;

	public static final int btn_notify_clean_delete = 0x7f020034;

	public static final int btn_notify_clean_delete_white = 0x7f020035;

	public static final int btn_notify_clean_floating_setting = 0x7f020036;

	public static final int btn_notify_clean_floating_trash = 0x7f020037;

	public static final int btn_notify_clean_trash = 0x7f020038;

	public static final int card_comm_selector = 0x7f020039;

	public static final int checkbox_off_common = 0x7f02003a;

	public static final int checkbox_on_common = 0x7f02003b;

	/**
	 * This selector's value, 0x7f02003c, follows the off and on entries only because its name
	 * sorts after theirs; the class records no link between them.
	 */
	public static final int checkbox_selector = 0x7f02003c;

	public static final int checkbox_square_selector = 0x7f02003d;

	public static final int choice_actionbar_common = 0x7f02003e;

	public static final int choose_tick = 0x7f02003f;

	/**
	 * Value skips from 0x7f02003f to 0x7f020047, a gap of eight between alphabetically adjacent
	 * names.
	 */
	public static final int close_notify_guide = 0x7f020047;

	public static final int common_btn_blue_normal_shape = 0x7f020048;

	public static final int common_btn_blue_pressed_shape = 0x7f020049;

	public static final int common_btn_blue_selector = 0x7f02004a;

	public static final int common_btn_light_white_normal_shape = 0x7f02004b;

	public static final int common_btn_light_white_pressed_shape = 0x7f02004c;

	/**
	 * Gap from 0x7f02004c to 0x7f020056; the light-white and white shape entries are not numbered
	 * next to each other even though their names are close.
	 */
	public static final int common_btn_white_normal_shape = 0x7f020056;

	public static final int common_btn_white_pressed_shape = 0x7f020057;

	public static final int common_dialog_bg = 0x7f02005a;

	public static final int common_dialog_button_left_pressed = 0x7f02005b;

	public static final int common_dialog_button_left_selector = 0x7f02005c;

	public static final int common_dialog_button_mid_pressed = 0x7f02005d;

	public static final int common_dialog_button_mid_selector = 0x7f02005e;

	public static final int common_dialog_button_right_pressed = 0x7f02005f;

	public static final int common_dialog_button_right_selector = 0x7f020060;

	public static final int common_layout_selector = 0x7f020061;

	public static final int common_light_white_click_bg = 0x7f020064;

	public static final int common_loading_s = 0x7f020065;

	public static final int common_shadow_button_bg = 0x7f020066;

	public static final int default_icon = 0x7f02006c;

	public static final int dialog_btn_line_vertical = 0x7f020074;

	public static final int dialog_list_item_default_shape = 0x7f020075;

	public static final int dialog_list_item_focus_shape = 0x7f020076;

	public static final int dialog_list_item_selector = 0x7f020077;

	public static final int dialog_logo = 0x7f020078;

	public static final int dialog_top_line_shape = 0x7f02007a;

	public static final int dialog_white_bg = 0x7f02007b;

	public static final int drop_shadow = 0x7f02007d;

	public static final int empty_view_ad = 0x7f02007e;

	public static final int empty_view_normal = 0x7f02007f;

	public static final int empty_view_noti = 0x7f020080;

	public static final int empty_view_purify = 0x7f020081;

	public static final int expand_less_commond = 0x7f020082;

	public static final int failture_uninstall_popwindow = 0x7f020084;

	public static final int failure_ad_start = 0x7f020085;

	public static final int filemgr_edittext_bg = 0x7f020086;

	public static final int filemgr_panel_btn_selector = 0x7f020087;

	/**
	 * Largest gap so far, from 0x7f020087 to 0x7f0200a3, twenty-eight values apart between
	 * neighbouring names.
	 */
	public static final int ic_ad = 0x7f0200a3;

	public static final int ic_ad_no = 0x7f0200a4;

	public static final int ic_common_back = 0x7f0200a7;

	public static final int ic_empty_flaot_notification = 0x7f0200a8;

	public static final int ic_empty_notification = 0x7f0200a9;

	public static final int ic_launcher = 0x7f0200aa;

	public static final int ic_notice = 0x7f0200ab;

	public static final int ic_notification = 0x7f0200ac;

	public static final int ic_notifyclean_ongoing = 0x7f0200ad;

	public static final int ic_notifyclean_ongoing_click = 0x7f0200ae;

	public static final int ic_notifyclean_ongoing_icon_b = 0x7f0200af;

	public static final int ic_notifyclean_ongoing_icon_w = 0x7f0200b0;

	public static final int ic_notifyclean_ticker_icon = 0x7f0200b1;

	public static final int ic_purify = 0x7f0200b4;

	public static final int ic_warning = 0x7f0200bc;

	/**
	 * The km_ prefixed fields keep their own values, separate from the similarly suffixed
	 * unprefixed fields such as card_comm_selector at 0x7f020039, so the two sets are never
	 * interchangeable.
	 */
	public static final int km_card_comm_selector = 0x7f0200c4;

	public static final int km_common_btn_blue_normal_shape = 0x7f0200c5;

	public static final int km_common_btn_blue_pressed_shape = 0x7f0200c6;

	public static final int km_common_btn_blue_selector = 0x7f0200c7;

	public static final int km_list_item_bg_selector = 0x7f0200c8;

	public static final int km_list_item_focus_bg_shape = 0x7f0200c9;

	public static final int km_list_view_divider_padding_shape = 0x7f0200ca;

	public static final int km_list_view_item_bg_default_shape = 0x7f0200cb;

	public static final int km_prompt_permission_dialog_bottom_shape = 0x7f0200cc;

	public static final int km_prompt_permission_dialog_selector = 0x7f0200cd;

	public static final int km_prompt_permission_dialog_top_shape_abnormal = 0x7f0200ce;

	public static final int km_prompt_permission_dialog_top_shape_normal = 0x7f0200cf;

	public static final int km_setting_background_tab = 0x7f0200d0;

	public static final int km_simple_popwindow_list_item_bg_selector = 0x7f0200d1;

	public static final int km_simple_popwindow_list_item_focus_bg_shape = 0x7f0200d2;

	public static final int km_title_button_selector = 0x7f0200d3;

	public static final int km_white_title_button_selector = 0x7f0200d5;

	public static final int list_item_bg_selector = 0x7f0200d6;

	public static final int list_item_bg_selector_all_software = 0x7f0200d7;

	public static final int list_item_focus_bg_shape = 0x7f0200d8;

	public static final int list_item_high_light_bg_selector = 0x7f0200d9;

	public static final int list_view_divider_padding_shape = 0x7f0200dd;

	public static final int list_view_divider_shape = 0x7f0200de;

	public static final int list_view_item_bg_default_shape = 0x7f0200df;

	public static final int list_view_item_bg_shape_click = 0x7f0200e0;

	public static final int loading_drawable = 0x7f0200e1;

	public static final int lock_purify_stop = 0x7f0200e2;

	public static final int logo_white = 0x7f0200e5;

	public static final int main_comm_btn_selector = 0x7f0200e7;

	public static final int main_comm_btn_text_selector = 0x7f0200e8;

	public static final int main_comm_selector = 0x7f0200e9;

	public static final int main_km_magic_ball_3 = 0x7f0200ea;

	public static final int main_km_magic_ball_4 = 0x7f0200eb;

	public static final int main_km_magic_ball_4_kill = 0x7f0200ec;

	public static final int main_km_magic_ball_5 = 0x7f0200ed;

	public static final int main_km_magic_ball_5_kill = 0x7f0200ee;

	/**
	 * Numbering jumps from 0x7f0200ee to 0x7f0200f7; the main_magic_ball_ series starts a fresh
	 * run of values after the main_km_magic_ball_ series.
	 */
	public static final int main_magic_ball_1 = 0x7f0200f7;

	public static final int main_magic_ball_2 = 0x7f0200f8;

	public static final int main_magic_ball_3 = 0x7f0200f9;

	public static final int main_magic_ball_4 = 0x7f0200fa;

	public static final int main_magic_ball_5 = 0x7f0200fb;

	public static final int main_oper_event = 0x7f0200fc;

	/**
	 * Gap from 0x7f0200fc to 0x7f02010c, sixteen values apart.
	 */
	public static final int more_home_normal = 0x7f02010c;

	public static final int more_tools_indicator = 0x7f02010d;

	public static final int new_list_view_divider_shape = 0x7f02010e;

	public static final int notification_common_selector = 0x7f020110;

	public static final int notify_bar_inside_guide_choise_default = 0x7f020111;

	public static final int notify_bar_inside_guide_choise_recommend = 0x7f020112;

	public static final int notify_bar_inside_guide_line = 0x7f020113;

	public static final int notify_bar_inside_guide_recommand_bg = 0x7f020114;

	public static final int notify_bar_outer_guide_rubbish = 0x7f020115;

	/**
	 * Fields with the notify_center_ prefix run from 0x7f020116 through 0x7f020143 in unbroken
	 * steps of one, each enabled entry directly followed by its disabled entry where one exists.
	 */
	public static final int notify_center_airplane = 0x7f020116;

	public static final int notify_center_airplane_disable = 0x7f020117;

	public static final int notify_center_auto = 0x7f020118;

	public static final int notify_center_auto_disable = 0x7f020119;

	public static final int notify_center_bluetooth = 0x7f02011a;

	public static final int notify_center_bluetooth_disable = 0x7f02011b;

	public static final int notify_center_calculator = 0x7f02011c;

	public static final int notify_center_data = 0x7f02011d;

	public static final int notify_center_data_disalbe = 0x7f02011e;

	public static final int notify_center_edit_but_bg = 0x7f02011f;

	public static final int notify_center_flashlight = 0x7f020120;

	public static final int notify_center_flashlight_disable = 0x7f020121;

	public static final int notify_center_gps = 0x7f020122;

	public static final int notify_center_gps_disable = 0x7f020123;

	public static final int notify_center_indicator_expansion = 0x7f020124;

	public static final int notify_center_item_press_bg = 0x7f020125;

	public static final int notify_center_item_selector = 0x7f020126;

	public static final int notify_center_kingmaster = 0x7f020127;

	public static final int notify_center_list_article_drag = 0x7f020128;

	public static final int notify_center_msg_bg = 0x7f020129;

	public static final int notify_center_msg_bg_empty = 0x7f02012a;

	public static final int notify_center_mute = 0x7f02012b;

	public static final int notify_center_no_disturb = 0x7f02012c;

	public static final int notify_center_qs_brightness = 0x7f02012d;

	public static final int notify_center_qs_brightness_indicator = 0x7f02012e;

	/**
	 * Names must be used exactly as written here, since the compiler matches field names literally
	 * and no alias is declared for any entry.
	 */
	public static final int notify_center_qs_icon_ali_pay = 0x7f02012f;

	public static final int notify_center_qs_icon_ali_scan = 0x7f020130;

	public static final int notify_center_qs_icon_facebook = 0x7f020131;

	public static final int notify_center_qs_icon_ins = 0x7f020132;

	public static final int notify_center_qs_icon_messen = 0x7f020133;

	public static final int notify_center_qs_icon_qq = 0x7f020134;

	public static final int notify_center_qs_icon_snap = 0x7f020135;

	public static final int notify_center_qs_icon_whatapp = 0x7f020136;

	public static final int notify_center_qs_icon_wx = 0x7f020137;

	public static final int notify_center_qs_icon_wx_friend = 0x7f020138;

	public static final int notify_center_qs_icon_wx_pay = 0x7f020139;

	public static final int notify_center_qs_icon_wx_scan = 0x7f02013a;

	public static final int notify_center_qs_seekbar_thumb = 0x7f02013b;

	public static final int notify_center_qs_system_setting = 0x7f02013c;

	public static final int notify_center_ringer = 0x7f02013d;

	public static final int notify_center_rotation = 0x7f02013e;

	public static final int notify_center_rotation_disable = 0x7f02013f;

	public static final int notify_center_setting = 0x7f020140;

	public static final int notify_center_vibrate = 0x7f020141;

	public static final int notify_center_wifi = 0x7f020142;

	public static final int notify_center_wifi_disable = 0x7f020143;

	public static final int notify_clean_floating_bg_shape = 0x7f020144;

	public static final int notify_clean_floating_setting_noraml = 0x7f020145;

	public static final int notify_clean_floating_setting_pressed = 0x7f020146;

	public static final int notify_clean_floating_trash_noraml = 0x7f020147;

	public static final int notify_clean_floating_trash_pressed = 0x7f020148;

	public static final int notify_clean_intro_1 = 0x7f020149;

	public static final int notify_clean_intro_2 = 0x7f02014a;

	public static final int notify_clean_item_type_bg = 0x7f02014b;

	public static final int notify_clean_list_item_ignore = 0x7f02014c;

	public static final int notify_clean_list_item_reject = 0x7f02014d;

	public static final int notify_clean_open_background = 0x7f02014e;

	public static final int notify_clean_open_guide_selector = 0x7f02014f;

	public static final int notify_entrance_battery_low = 0x7f020150;

	public static final int notify_entrance_battery_normal = 0x7f020151;

	public static final int notify_entrance_content_bg = 0x7f020152;

	public static final int notify_entrance_memory_full = 0x7f020153;

	public static final int notify_entrance_memory_normal = 0x7f020154;

	public static final int notify_entrance_notification = 0x7f020155;

	public static final int notify_entrance_notify_close = 0x7f020156;

	public static final int notify_entrance_setting = 0x7f020157;

	public static final int notify_entrance_storage = 0x7f020158;

	public static final int notify_entrance_storage_bg = 0x7f020159;

	/**
	 * Gap from 0x7f020159 to 0x7f02015d, three values unused.
	 */
	public static final int notify_layout_selector = 0x7f02015d;

	public static final int notify_list_item_bg_color = 0x7f02015e;

	public static final int notify_open_pure_mode_bg = 0x7f02015f;

	public static final int notify_open_sync_load = 0x7f020161;

	public static final int notify_open_sync_result = 0x7f020162;

	public static final int notify_theme_add_selector = 0x7f020163;

	public static final int notify_theme_button_selector = 0x7f020164;

	public static final int notify_theme_example_bg = 0x7f020165;

	public static final int notify_theme_new = 0x7f020166;

	public static final int notifycenter_header_setting = 0x7f020167;

	public static final int notifycenter_header_theme = 0x7f020168;

	public static final int oper_event_notice_bg = 0x7f020169;

	public static final int outer_notification_list_view_divider_shape = 0x7f02016b;

	public static final int pb_background = 0x7f02016c;

	public static final int pb_complete_state_selector = 0x7f02016d;

	public static final int pb_error_state_selector = 0x7f02016e;

	public static final int pb_idle_state_selector = 0x7f02016f;

	public static final int pic_ad_backgroup3 = 0x7f020170;

	public static final int pop_set = 0x7f020171;

	public static final int pop_window_bg = 0x7f020172;

	public static final int pop_window_menu = 0x7f020173;

	public static final int popup_logo = 0x7f020174;

	public static final int prompt_common_popwindow = 0x7f02017a;

	public static final int prompt_permission_dialog_shape = 0x7f02017b;

	public static final int pure_door_main_1 = 0x7f02017c;

	public static final int pure_door_main_2 = 0x7f02017d;

	/**
	 * Gap from 0x7f02017d to 0x7f02018a, twelve values unused.
	 */
	public static final int radio_button_selector = 0x7f02018a;

	public static final int radio_checked_common = 0x7f02018b;

	public static final int radio_unchecked_common = 0x7f02018c;

	/**
	 * Gap from 0x7f02018c to 0x7f02019b, fourteen values unused.
	 */
	public static final int root_caution = 0x7f02019b;

	public static final int root_get_loading = 0x7f02019c;

	public static final int root_process_full_layer_bg = 0x7f02019e;

	public static final int root_wizard_ku = 0x7f0201a1;

	public static final int running_title_button_selector = 0x7f0201a5;

	public static final int selector_switcher = 0x7f0201aa;

	public static final int setting_background_tab = 0x7f0201ac;

	public static final int setting_page_gradient = 0x7f0201ad;

	public static final int settings_white_commond = 0x7f0201ae;

	public static final int shape_blue_header = 0x7f0201af;

	public static final int shape_default = 0x7f0201b0;

	/**
	 * Gap from 0x7f0201b0 to 0x7f0201b9, eight values unused.
	 */
	public static final int shape_main_white_bg = 0x7f0201b9;

	public static final int shape_main_white_bg_selected = 0x7f0201ba;

	public static final int shape_notify_img_pressed = 0x7f0201bc;

	public static final int shape_notify_open_pure_mode_pop_bg = 0x7f0201bd;

	public static final int shape_oval_indicator_normal = 0x7f0201be;

	public static final int shape_oval_indicator_selected = 0x7f0201bf;

	public static final int shape_switcher_off = 0x7f0201c0;

	public static final int shape_switcher_on = 0x7f0201c2;

	public static final int shape_white = 0x7f0201c4;

	public static final int shape_white_bg = 0x7f0201c5;

	public static final int shape_white_bg_for_km_btn = 0x7f0201c6;

	public static final int shape_white_bg_km = 0x7f0201c7;

	public static final int shape_white_bg_selected = 0x7f0201c8;

	public static final int shape_white_bg_selected_for_km_btn = 0x7f0201c9;

	public static final int shape_white_bg_selected_km = 0x7f0201ca;

	public static final int shape_white_bg_without_shadow = 0x7f0201cb;

	public static final int shape_white_selected = 0x7f0201cc;

	public static final int shape_white_selector = 0x7f0201cd;

	public static final int simple_popwindow_list_item_bg_selector = 0x7f0201cf;

	public static final int simple_popwindow_list_item_default_bg_shape = 0x7f0201d0;

	public static final int simple_popwindow_list_item_focus_bg_shape = 0x7f0201d1;

	public static final int succeful_ad_start = 0x7f0201d4;

	public static final int tabbar_line = 0x7f0201dc;

	public static final int tag_system = 0x7f0201de;

	public static final int template_menu = 0x7f0201df;

	public static final int theme_load = 0x7f0201e0;

	public static final int theme_loading = 0x7f0201e1;

	public static final int theme_progress_indicator_bg = 0x7f0201e2;

	public static final int theme_seekbar_progress = 0x7f0201e3;

	public static final int theme_seekbar_thumb_bg = 0x7f0201e4;

	public static final int tick_open = 0x7f0201e5;

	public static final int title_button_selector = 0x7f0201e6;

	/**
	 * From here on, declaration order and value order part ways: transparent holds 0x7f02020a,
	 * larger than both fields declared after it, so the last three fields cannot be assumed to be
	 * sorted by value.
	 */
	public static final int transparent = 0x7f02020a;

	/**
	 * Holds 0x7f0201f4, which lies between title_button_selector at 0x7f0201e6 and transparent at
	 * 0x7f02020a, so it still matches no other field.
	 */
	public static final int under_shadow = 0x7f0201f4;

	/**
	 * Holds 0x7f020203, below transparent's 0x7f02020a and above under_shadow's 0x7f0201f4;
	 * checked against every other literal, it is still unique.
	 */
	public static final int white_title_button_selector = 0x7f020203;
}
