/*
 * Maps each view name to an int id with the high half 0x7f0c, which neither sibling id class uses.
 * Only the lowest block, 0x7f0c0000 to 0x7f0c0035, follows name order. Later ids come in
 * contiguous runs ordered another way, such as 0x7f0c01ef to 0x7f0c0238. Initialized fields are
 * compile-time constants copied into readers, while blank finals are filled in by the static block
 * when the class initializes.
 */
package com.solviren.masterlib;

public final class ViewResourceIds
{
	/**
	 * FILL and STROKE take 0x7f0c0046 and 0x7f0c0047, right after anchored, collapsed, expanded
	 * and hidden at 0x7f0c0042 to 0x7f0c0045; despite the upper-case names they are ordinary int
	 * constants.
	 */
	public static final int FILL = 0x7f0c0046;
	public static final int STROKE = 0x7f0c0047;
	/**
	 * Given 0x7f0c00cf in the static block, between card_title_view (0x7f0c00ce) and
	 * card_desc_view (0x7f0c00d0); not being a constant expression, it cannot be a case label in a
	 * switch over view ids.
	 */
	public static final int ad_close_tag;
	/**
	 * The lowest value, 0x7f0c0000. From here to view_pager at 0x7f0c0035 the ids climb in name
	 * order; container (0x7f0c0001) and list_view (0x7f0c000b) come from the static block, and no
	 * field takes 0x7f0c0005.
	 */
	public static final int allow_btn = 0x7f0c0000;
	public static final int anchored = 0x7f0c0042;
	public static final int app_action = 0x7f0c0108;
	public static final int app_name = 0x7f0c00d5;
	public static final int assist_layout;
	public static final int base_line = 0x7f0c0224;
	/**
	 * bottomToTop, leftToRight, rightToLeft and topToBottom run 0x7f0c0036 to 0x7f0c0039, and
	 * invisible and visible follow at 0x7f0c003a and 0x7f0c003b, straight after view_pager.
	 */
	public static final int bottomToTop = 0x7f0c0036;
	public static final int btn;
	public static final int btn_left_text;
	public static final int btn_right_text;
	public static final int button_area_access = 0x7f0c0158;
	public static final int button_clean_root = 0x7f0c0159;
	public static final int button_clean_unroot = 0x7f0c015a;
	/**
	 * button_left (0x7f0c00e8) and button_right (0x7f0c00e9) are ids distinct from left_button and
	 * right_button, and those two reverse the pair: right_button is 0x7f0c00c3, left_button
	 * 0x7f0c00c4.
	 */
	public static final int button_left;
	public static final int button_line;
	public static final int button_right;
	public static final int card_desc_view;
	public static final int card_left_imageview;
	public static final int card_more_tools_imageview;
	public static final int card_right_imageview;
	public static final int card_title_view;
	public static final int card_tools_container;
	public static final int checkbox = 0x7f0c00ab;
	public static final int click_wrap;
	public static final int collapsed = 0x7f0c0043;
	public static final int container;
	public static final int content = 0x7f0c0077;
	public static final int covery_v = 0x7f0c0002;
	public static final int date_tv;
	public static final int deny_btn = 0x7f0c0003;
	/**
	 * The six dialog_choice_ fields run 0x7f0c0182 to 0x7f0c0187: left content, img and text
	 * first, then the same three for the right.
	 */
	public static final int dialog_choice_left_content = 0x7f0c0182;
	public static final int dialog_choice_left_img = 0x7f0c0183;
	public static final int dialog_choice_left_text = 0x7f0c0184;
	public static final int dialog_choice_right_content = 0x7f0c0185;
	public static final int dialog_choice_right_img = 0x7f0c0186;
	public static final int dialog_choice_right_text = 0x7f0c0187;
	public static final int dialog_list_item = 0x7f0c02a8;
	public static final int edit_back_wrap;
	public static final int empty_image_view = 0x7f0c0155;
	public static final int empty_main_text = 0x7f0c0156;
	public static final int empty_sub_text = 0x7f0c0157;
	public static final int expand_close;
	public static final int expand_close_wrap;
	public static final int expand_icon_iv = 0x7f0c0004;
	public static final int expanded = 0x7f0c0044;
	public static final int expansion_edit_wrap;
	public static final int float_nc_normal_tabs;
	public static final int hidden = 0x7f0c0045;
	public static final int icon;
	public static final int icon_title;
	public static final int individuality_style_cb = 0x7f0c022a;
	public static final int invisible = 0x7f0c003a;
	public static final int item_bg;
	public static final int item_content;
	public static final int item_icon;
	public static final int item_title;
	/**
	 * Part of a run set in the static block: reboot 0x7f0c02b4, system_crash 0x7f0c02b5,
	 * java_system_crash 0x7f0c02b6, km_java_system_crash 0x7f0c02b7, native_system 0x7f0c02b8,
	 * km_native_system 0x7f0c02b9.
	 */
	public static final int java_system_crash;
	public static final int km_java_system_crash;
	public static final int km_native_system;
	public static final int leftToRight = 0x7f0c0037;
	public static final int left_button;
	public static final int left_iv;
	public static final int left_tv;
	public static final int linearLayoutButtons = 0x7f0c0109;
	public static final int list_divider_v = 0x7f0c0008;
	public static final int list_empty = 0x7f0c0194;
	public static final int list_title = 0x7f0c0009;
	public static final int list_title_name_tv = 0x7f0c000a;
	public static final int list_view;
	public static final int loading_progress = 0x7f0c000c;
	/**
	 * With scroll_text, assist_layout and card_tools_container, the main_ fields fill 0x7f0c01a5
	 * to 0x7f0c01ae. The run starts with main_layer_title_container, main_ball_layout and
	 * main_layer_title_tip_text and ends with main_base_layer_listview.
	 */
	public static final int main_ball_layout;
	public static final int main_base_layer_listview;
	public static final int main_layer_card_container;
	public static final int main_layer_title_Btn;
	public static final int main_layer_title_container;
	public static final int main_layer_title_tip_text;
	public static final int main_layout;
	public static final int native_system;
	/**
	 * Closes the run that starts with status_bar_padding at 0x7f0c0078 and covers the nc_ button,
	 * tab, setting, pager and clean_all fields from 0x7f0c0079 to 0x7f0c007f.
	 */
	public static final int navigation_bar_padding = 0x7f0c0080;
	public static final int nc_button_area;
	public static final int nc_clean_all;
	public static final int nc_clean_all_container;
	public static final int nc_floating_tabs;
	public static final int nc_ignore;
	public static final int nc_list_empty;
	public static final int nc_list_empty_desc;
	public static final int nc_list_empty_icon;
	public static final int nc_listview;
	public static final int nc_normal_tabs;
	public static final int nc_reject;
	/**
	 * nc_style_title, nc_style_icon1 to nc_style_icon6, nc_style_text and nc_style_big_icon take
	 * 0x7f0c004c to 0x7f0c0054 in that order, so icon n is 0x7f0c004c plus n and the big icon
	 * comes last.
	 */
	public static final int nc_style_big_icon;
	public static final int nc_style_icon1;
	public static final int nc_style_icon2;
	public static final int nc_style_icon3;
	public static final int nc_style_icon4;
	public static final int nc_style_icon5;
	public static final int nc_style_icon6;
	public static final int nc_style_text;
	public static final int nc_style_title;
	public static final int nc_v_setting;
	public static final int nc_viewpager;
	/**
	 * The nofify_ and notify_bar_inside_guide_ fields, with recommend_image at 0x7f0c01f3, fill
	 * 0x7f0c01ef to 0x7f0c01f6 but not in field order; for example, the outer main id 0x7f0c01f5
	 * is below the outer btn id 0x7f0c01f6.
	 */
	public static final int nofify_bar_guide_inside_main = 0x7f0c01ef;
	public static final int nofify_bar_guide_outer_btn = 0x7f0c01f6;
	public static final int nofify_bar_guide_outer_main = 0x7f0c01f5;
	public static final int none_scroll_container = 0x7f0c0101;
	public static final int notice_ad_event;
	public static final int notice_oper_event;
	public static final int notice_red_dot;
	public static final int notification_list;
	public static final int notify_bar_inside_guide_choise_default = 0x7f0c01f1;
	public static final int notify_bar_inside_guide_choise_default_layout = 0x7f0c01f0;
	public static final int notify_bar_inside_guide_choise_recommend = 0x7f0c01f4;
	public static final int notify_bar_inside_guide_choise_recommend_layout = 0x7f0c01f2;
	public static final int notify_box_view;
	public static final int notify_center_list_layout = 0x7f0c020d;
	/**
	 * The notify_center_qs_ ids lie in 0x7f0c020f to 0x7f0c0220, interleaved with
	 * expansion_edit_wrap (0x7f0c0217) and edit_back_wrap (0x7f0c0219); all of them except the
	 * small and big brightness ids are blank finals.
	 */
	public static final int notify_center_qs_colapse_gridview;
	public static final int notify_center_qs_edit;
	public static final int notify_center_qs_edit_add_gridview;
	public static final int notify_center_qs_edit_add_tip_title;
	public static final int notify_center_qs_edit_completed;
	public static final int notify_center_qs_edit_non_add_tip_title;
	public static final int notify_center_qs_edit_nonadded_container;
	public static final int notify_center_qs_edit_normal_gridview;
	public static final int notify_center_qs_edit_operator;
	public static final int notify_center_qs_expansion;
	/**
	 * The brightness ids are consecutive: container 0x7f0c0212, small 0x7f0c0213, this one
	 * 0x7f0c0214, big 0x7f0c0215. Small and big are inlined constants, while this one and the
	 * container are read at run time.
	 */
	public static final int notify_center_qs_expansion_brightness;
	public static final int notify_center_qs_expansion_brightness_big = 0x7f0c0215;
	public static final int notify_center_qs_expansion_brightness_container;
	public static final int notify_center_qs_expansion_brightness_small = 0x7f0c0213;
	public static final int notify_center_qs_expansion_edit;
	public static final int notify_center_qs_expansion_gridview;
	public static final int notify_center_shade;
	public static final int notify_center_super_view;
	public static final int notify_center_viewpager;
	public static final int notify_clean_divider_bottom;
	public static final int notify_clean_divider_top;
	public static final int notify_viewpager;
	public static final int open_prompt = 0x7f0c000d;
	public static final int operation_bar = 0x7f0c000e;
	public static final int operation_check_box = 0x7f0c000f;
	/**
	 * The ids follow name order, not ordinal order: first 0x7f0c0010, fourth 0x7f0c0011, second
	 * 0x7f0c0012, third 0x7f0c0013, so adding 1 to the first id gives the fourth, not the second.
	 */
	public static final int operation_first_btn = 0x7f0c0010;
	public static final int operation_fourth_btn = 0x7f0c0011;
	public static final int operation_second_btn = 0x7f0c0012;
	public static final int operation_third_btn = 0x7f0c0013;
	public static final int p_pkg;
	public static final int p_pkg_clear;
	public static final int p_pkg_icon;
	public static final int pandora_buttons = 0x7f0c023b;
	/**
	 * panel (0x7f0c01f9) is not adjacent to panel_header, panel_shortcut and panel_list
	 * (0x7f0c0200 to 0x7f0c0202); toggle, item_bg, top_text and the three pd_r_ fields take the
	 * values between.
	 */
	public static final int panel;
	public static final int panel_header;
	public static final int panel_list;
	public static final int panel_shortcut;
	public static final int pd_r_content;
	public static final int pd_r_time;
	public static final int pd_r_title;
	public static final int permission_control_description_tv = 0x7f0c0014;
	public static final int permission_icon_iv = 0x7f0c0015;
	public static final int permission_name_tv = 0x7f0c0016;
	public static final int popup_window_iv;
	public static final int popup_window_list_item;
	public static final int process_percent_tv;
	public static final int procwall_log_page_tag_content = 0x7f0c0017;
	public static final int procwall_log_page_tag_header = 0x7f0c0018;
	public static final int procwall_log_page_tag_header_info = 0x7f0c0019;
	/**
	 * Two runs: progress_iv, progress_turning and process_percent_tv at 0x7f0c00e2 to 0x7f0c00e4,
	 * then progress_text, progress_update_iv and progress_update_text at 0x7f0c0176 to 0x7f0c0178;
	 * progress_view sits apart at 0x7f0c0259.
	 */
	public static final int progress_iv;
	public static final int progress_text;
	public static final int progress_turning;
	public static final int progress_update_iv;
	public static final int progress_update_text;
	public static final int progress_view;
	public static final int prompt_btn = 0x7f0c001a;
	public static final int quick_settings_icon;
	public static final int quick_settings_text;
	public static final int quick_settings_without_text_icon;
	public static final int radio_button = 0x7f0c0193;
	public static final int reboot;
	public static final int recommend_image = 0x7f0c01f3;
	public static final int rightToLeft = 0x7f0c0038;
	public static final int right_btn = 0x7f0c001b;
	public static final int right_button;
	public static final int right_iv;
	public static final int right_oper_event;
	public static final int right_tv;
	public static final int root = 0x7f0c0048;
	public static final int root_process_view = 0x7f0c028f;
	public static final int scroll_container;
	public static final int scroll_text;
	public static final int select_all_or_not;
	public static final int selected_num_tv;
	public static final int selected_panel;
	public static final int selected_tv;
	public static final int setting_iv;
	public static final int setting_iv_wrap;
	public static final int shuttle_material_loader;
	public static final int simple_style_cb = 0x7f0c0229;
	public static final int slider_header = 0x7f0c001f;
	public static final int software_description_tv = 0x7f0c0020;
	public static final int software_icon_iv = 0x7f0c0021;
	public static final int software_name_tv = 0x7f0c0022;
	public static final int software_num_tv = 0x7f0c0023;
	public static final int status_bar_padding = 0x7f0c0078;
	public static final int sub_text;
	public static final int system_crash;
	/**
	 * tab_line_ takes 0x7f0c0024 to 0x7f0c0026 and tab_text_ takes 0x7f0c0027 to 0x7f0c0029, so
	 * each text id is its line id plus 3. tag_first to tag_third continue at 0x7f0c002a to
	 * 0x7f0c002c.
	 */
	public static final int tab_line_first = 0x7f0c0024;
	public static final int tab_line_second = 0x7f0c0025;
	public static final int tab_line_third = 0x7f0c0026;
	public static final int tab_text_first = 0x7f0c0027;
	public static final int tab_text_second = 0x7f0c0028;
	public static final int tab_text_third = 0x7f0c0029;
	public static final int tag_first = 0x7f0c002a;
	public static final int tag_second = 0x7f0c002b;
	public static final int tag_third = 0x7f0c002c;
	public static final int text;
	/**
	 * Only three theme_ fields have initializers: this one (0x7f0c0231), theme_operator_but_line
	 * (0x7f0c022f) and theme_setting_iv (0x7f0c0207). The static block sets all the other theme_
	 * fields within 0x7f0c0206 to 0x7f0c0237.
	 */
	public static final int theme_bottom_base_line = 0x7f0c0231;
	public static final int theme_cancel;
	/**
	 * theme_list_view (0x7f0c0233) and theme_listview (0x7f0c022c) are two separate ids.
	 */
	public static final int theme_list_view;
	public static final int theme_listview;
	public static final int theme_new_tip;
	public static final int theme_operator_but_line = 0x7f0c022f;
	public static final int theme_preview;
	public static final int theme_red_dot;
	public static final int theme_seekbar_alpha;
	public static final int theme_seekbar_blur;
	public static final int theme_seekbar_progress;
	public static final int theme_seekbar_text;
	public static final int theme_select;
	public static final int theme_setting;
	public static final int theme_setting_iv = 0x7f0c0207;
	public static final int theme_yes;
	public static final int time_tv;
	/**
	 * tips_1 is a compile-time constant at 0x7f0c0291, while tips_2, one higher at 0x7f0c0292, is
	 * a blank final; a switch can list only tips_1 as a case label.
	 */
	public static final int tips_1 = 0x7f0c0291;
	public static final int tips_2;
	public static final int title;
	public static final int title_bar;
	public static final int title_count;
	public static final int title_count_bg;
	public static final int title_icon = 0x7f0c0049;
	public static final int title_tv;
	public static final int toggle = 0x7f0c01fa;
	public static final int topToBottom = 0x7f0c0039;
	public static final int top_text = 0x7f0c01fc;
	public static final int traffic_main_page_tag_content = 0x7f0c002f;
	public static final int traffic_main_page_tag_content_trust = 0x7f0c0030;
	public static final int traffic_main_page_tag_header = 0x7f0c0031;
	public static final int translucent_view = 0x7f0c0290;
	public static final int trash_icon;
	/**
	 * tv_title, tv_description and tv_action run 0x7f0c02b1 to 0x7f0c02b3, the reverse of their
	 * alphabetical order.
	 */
	public static final int tv_action = 0x7f0c02b3;
	public static final int tv_description = 0x7f0c02b2;
	public static final int tv_title = 0x7f0c02b1;
	public static final int unisntall_page_tag_content = 0x7f0c0032;
	public static final int unisntall_page_tag_header = 0x7f0c0033;
	public static final int unisntall_page_tag_header_info = 0x7f0c0034;
	public static final int view_pager = 0x7f0c0035;
	public static final int visible = 0x7f0c003b;
	public static final int week_tv;

	/**
	 * Runs once, when the class initializes; the first read of any blank final triggers this, but
	 * reading only initialized constants does not. The statements run top to bottom, and each
	 * blank final above needs exactly one assignment here, or compilation fails.
	 */
	static
	{
		ad_close_tag = 0x7f0c00cf;
		assist_layout = 0x7f0c01ac;
		btn = 0x7f0c0071;
		btn_left_text = 0x7f0c01ec;
		btn_right_text = 0x7f0c01ee;
		button_left = 0x7f0c00e8;
		button_line = 0x7f0c00e0;
		button_right = 0x7f0c00e9;
		card_desc_view = 0x7f0c00d0;
		card_left_imageview = 0x7f0c00cc;
		card_more_tools_imageview = 0x7f0c00d1;
		card_right_imageview = 0x7f0c00cd;
		card_title_view = 0x7f0c00ce;
		card_tools_container = 0x7f0c01ad;
		click_wrap = 0x7f0c0221;
		container = 0x7f0c0001;
		date_tv = 0x7f0c0205;
		edit_back_wrap = 0x7f0c0219;
		expand_close = 0x7f0c020c;
		expand_close_wrap = 0x7f0c020b;
		expansion_edit_wrap = 0x7f0c0217;
		float_nc_normal_tabs = 0x7f0c007c;
		icon = 0x7f0c00c7;
		icon_title = 0x7f0c02db;
		item_bg = 0x7f0c01fb;
		item_content = 0x7f0c00e6;
		item_icon = 0x7f0c0082;
		item_title = 0x7f0c0084;
		java_system_crash = 0x7f0c02b6;
		km_java_system_crash = 0x7f0c02b7;
		km_native_system = 0x7f0c02b9;
		left_button = 0x7f0c00c4;
		left_iv = 0x7f0c0006;
		left_tv = 0x7f0c0007;
		list_view = 0x7f0c000b;
		main_ball_layout = 0x7f0c01a6;
		main_base_layer_listview = 0x7f0c01ae;
		main_layer_card_container = 0x7f0c01a8;
		main_layer_title_Btn = 0x7f0c01a9;
		main_layer_title_container = 0x7f0c01a5;
		main_layer_title_tip_text = 0x7f0c01a7;
		main_layout = 0x7f0c01ab;
		native_system = 0x7f0c02b8;
		nc_button_area = 0x7f0c0079;
		nc_clean_all = 0x7f0c007f;
		nc_clean_all_container = 0x7f0c007e;
		nc_floating_tabs = 0x7f0c007a;
		nc_ignore = 0x7f0c01eb;
		nc_list_empty = 0x7f0c023d;
		nc_list_empty_desc = 0x7f0c0252;
		nc_list_empty_icon = 0x7f0c0251;
		nc_listview = 0x7f0c023c;
		nc_normal_tabs = 0x7f0c025c;
		nc_reject = 0x7f0c01ed;
		nc_style_big_icon = 0x7f0c0054;
		nc_style_icon1 = 0x7f0c004d;
		nc_style_icon2 = 0x7f0c004e;
		nc_style_icon3 = 0x7f0c004f;
		nc_style_icon4 = 0x7f0c0050;
		nc_style_icon5 = 0x7f0c0051;
		nc_style_icon6 = 0x7f0c0052;
		nc_style_text = 0x7f0c0053;
		nc_style_title = 0x7f0c004c;
		nc_v_setting = 0x7f0c007b;
		nc_viewpager = 0x7f0c007d;
		notice_ad_event = 0x7f0c01b0;
		notice_oper_event = 0x7f0c01b1;
		notice_red_dot = 0x7f0c00ef;
		notification_list = 0x7f0c020e;
		notify_box_view = 0x7f0c0228;
		notify_center_qs_colapse_gridview = 0x7f0c020f;
		notify_center_qs_edit = 0x7f0c0218;
		notify_center_qs_edit_add_gridview = 0x7f0c021e;
		notify_center_qs_edit_add_tip_title = 0x7f0c021f;
		notify_center_qs_edit_completed = 0x7f0c021b;
		notify_center_qs_edit_non_add_tip_title = 0x7f0c0220;
		notify_center_qs_edit_nonadded_container = 0x7f0c021c;
		notify_center_qs_edit_normal_gridview = 0x7f0c021d;
		notify_center_qs_edit_operator = 0x7f0c021a;
		notify_center_qs_expansion = 0x7f0c0210;
		notify_center_qs_expansion_brightness = 0x7f0c0214;
		notify_center_qs_expansion_brightness_container = 0x7f0c0212;
		notify_center_qs_expansion_edit = 0x7f0c0216;
		notify_center_qs_expansion_gridview = 0x7f0c0211;
		notify_center_shade = 0x7f0c0227;
		notify_center_super_view = 0x7f0c01f8;
		notify_center_viewpager = 0x7f0c0226;
		notify_clean_divider_bottom = 0x7f0c0256;
		notify_clean_divider_top = 0x7f0c0257;
		notify_viewpager = 0x7f0c01f7;
		p_pkg = 0x7f0c0254;
		p_pkg_clear = 0x7f0c0255;
		p_pkg_icon = 0x7f0c0253;
		panel = 0x7f0c01f9;
		panel_header = 0x7f0c0200;
		panel_list = 0x7f0c0202;
		panel_shortcut = 0x7f0c0201;
		pd_r_content = 0x7f0c01ff;
		pd_r_time = 0x7f0c01fe;
		pd_r_title = 0x7f0c01fd;
		popup_window_iv = 0x7f0c0179;
		popup_window_list_item = 0x7f0c017a;
		process_percent_tv = 0x7f0c00e4;
		progress_iv = 0x7f0c00e2;
		progress_text = 0x7f0c0176;
		progress_turning = 0x7f0c00e3;
		progress_update_iv = 0x7f0c0177;
		progress_update_text = 0x7f0c0178;
		progress_view = 0x7f0c0259;
		quick_settings_icon = 0x7f0c0223;
		quick_settings_text = 0x7f0c0225;
		quick_settings_without_text_icon = 0x7f0c0222;
		reboot = 0x7f0c02b4;
		right_button = 0x7f0c00c3;
		right_iv = 0x7f0c001c;
		right_oper_event = 0x7f0c001d;
		right_tv = 0x7f0c00ee;
		scroll_container = 0x7f0c0100;
		scroll_text = 0x7f0c01aa;
		// These three run downward in name order, select_all_or_not 0x7f0c010c to selected_tv
		// 0x7f0c010a, right after app_action (0x7f0c0108) and linearLayoutButtons (0x7f0c0109).
		select_all_or_not = 0x7f0c010c;
		selected_num_tv = 0x7f0c010b;
		selected_panel = 0x7f0c001e;
		selected_tv = 0x7f0c010a;
		setting_iv = 0x7f0c020a;
		setting_iv_wrap = 0x7f0c0209;
		shuttle_material_loader = 0x7f0c028c;
		sub_text = 0x7f0c028e;
		system_crash = 0x7f0c02b5;
		text = 0x7f0c028d;
		theme_cancel = 0x7f0c0230;
		theme_list_view = 0x7f0c0233;
		theme_listview = 0x7f0c022c;
		theme_new_tip = 0x7f0c0235;
		theme_preview = 0x7f0c022b;
		theme_red_dot = 0x7f0c0208;
		theme_seekbar_alpha = 0x7f0c022d;
		theme_seekbar_blur = 0x7f0c022e;
		theme_seekbar_progress = 0x7f0c0237;
		theme_seekbar_text = 0x7f0c0236;
		theme_select = 0x7f0c0234;
		theme_setting = 0x7f0c0206;
		theme_yes = 0x7f0c0232;
		time_tv = 0x7f0c0203;
		tips_2 = 0x7f0c0292;
		title = 0x7f0c0076;
		title_bar = 0x7f0c002d;
		title_count = 0x7f0c004b;
		title_count_bg = 0x7f0c004a;
		title_tv = 0x7f0c002e;
		trash_icon = 0x7f0c0238;
		// week_tv (0x7f0c0204) lies between time_tv (0x7f0c0203) and date_tv (0x7f0c0205); the
		// assignments here are in name order, but the values are not.
		week_tv = 0x7f0c0204;
	}
}
