/*
 * Holds one int per layout name, all sharing the high half 0x7f03, which neither sibling id class
 * uses, so no value here equals one from them. The low 16 bits rise with the alphabetical order of
 * the names, from 0x7f030000 to 0x7f0300de. Fields with an initializer are compile-time constants
 * that javac copies into each class that reads them. The blank finals get their values once, in
 * the static block, and are read from this class at run time.
 */
package com.solviren.masterlib;

public final class LayoutResourceIds
{
	/**
	 * Blank final, set to 0x7f030000 only in the static block, so it is not a constant expression
	 * and cannot be a switch case label or an annotation argument.
	 */
	public static final int aaaaa0_notify_clean_card;
	public static final int adblock_template_pop_window;
	public static final int card_comm_layout;
	/**
	 * Initialized here, so it is a compile-time constant: callers already compiled keep 0x7f03001b
	 * even if this line changes, until they are rebuilt.
	 */
	public static final int card_tools_layout = 0x7f03001b;
	public static final int common_template;
	public static final int dialog_base_common;
	public static final int dialog_request = 0x7f030030;
	public static final int file_select_panel;
	/**
	 * The four km_list_view_empty fields take the consecutive values 0x7f030048 to 0x7f03004b in
	 * name order.
	 */
	public static final int km_list_view_empty = 0x7f030048;
	public static final int km_list_view_empty_root = 0x7f030049;
	public static final int km_list_view_empty_tip = 0x7f03004a;
	public static final int km_list_view_empty_unroot = 0x7f03004b;
	public static final int km_progress_dialog;
	public static final int km_progress_update_dialog;
	public static final int km_simple_popup_window_list_item;
	public static final int km_two_choice_dialog = 0x7f030053;
	public static final int list_item_text_radio = 0x7f030059;
	public static final int list_view_empty_tip = 0x7f03005a;
	public static final int loading_process = 0x7f030061;
	public static final int main_base_layer_first_layout = 0x7f030065;
	public static final int main_base_layer_layout;
	public static final int main_base_layer_second_layout = 0x7f030067;
	public static final int main_titlebar_template = 0x7f030069;
	public static final int material_loading_dialog = 0x7f03006f;
	public static final int nc_listview_pop;
	public static final int none_scroll_dialog_container = 0x7f03007d;
	public static final int notify_bar_guide_inside = 0x7f03007e;
	public static final int notify_bar_guide_outer = 0x7f03007f;
	public static final int notify_box_view = 0x7f030080;
	public static final int notify_center;
	public static final int notify_center_keepview;
	public static final int notify_center_list_item_content;
	public static final int notify_center_panel;
	/**
	 * With notify_center_panel at 0x7f030084 from the static block, these three continue at
	 * 0x7f030085 to 0x7f030087; whether a field in such a run is initialized or blank changes only
	 * whether readers inline it, not its value.
	 */
	public static final int notify_center_panel_header = 0x7f030085;
	public static final int notify_center_panel_listview = 0x7f030086;
	public static final int notify_center_panel_shortcut = 0x7f030087;
	public static final int notify_center_qs_layout;
	public static final int notify_center_qs_title_view = 0x7f030089;
	public static final int notify_center_quick_settings_item;
	public static final int notify_center_scrolling_view = 0x7f03008b;
	public static final int notify_center_style_select_layout = 0x7f03008c;
	public static final int notify_center_theme_edit_page;
	public static final int notify_center_theme_list_view;
	public static final int notify_center_theme_seek_bar_layout = 0x7f03008f;
	public static final int notify_center_trash_layout;
	public static final int notify_clean_floatting_page;
	public static final int notify_clean_list_empty = 0x7f030098;
	public static final int notify_clean_list_item_pinner;
	public static final int notify_clean_list_item_replacer;
	public static final int notify_clean_list_item_wrapper;
	public static final int notify_clean_viewpager = 0x7f03009e;
	public static final int notify_list_item_title;
	public static final int notify_theme_loadingl_progress_dialog;
	public static final int root_check_full_layer;
	public static final int root_check_layer = 0x7f0300b8;
	public static final int root_wizard_how;
	public static final int running_titlebar_common_template;
	public static final int scroll_dialog_container = 0x7f0300bd;
	public static final int simple_list_dialog_item = 0x7f0300cb;
	public static final int simple_popup_window_list_item;
	public static final int tips_dialog_layout = 0x7f0300d2;
	public static final int tomb_test_main;
	public static final int uninstall_dialog_common;
	public static final int white_titlebar_common_template;

	/**
	 * Runs once, when the class is first initialized, which a read of any blank final triggers;
	 * reading only initialized constants does not, since their values are already in the caller.
	 * Each blank final above must be assigned here exactly once, or compilation fails.
	 */
	static
	{
		aaaaa0_notify_clean_card = 0x7f030000;
		adblock_template_pop_window = 0x7f030010;
		card_comm_layout = 0x7f03001a;
		common_template = 0x7f03002a;
		dialog_base_common = 0x7f03002d;
		file_select_panel = 0x7f030031;
		km_progress_dialog = 0x7f03004e;
		km_progress_update_dialog = 0x7f03004f;
		km_simple_popup_window_list_item = 0x7f030050;
		main_base_layer_layout = 0x7f030066;
		nc_listview_pop = 0x7f03007c;
		notify_center = 0x7f030081;
		notify_center_keepview = 0x7f030082;
		notify_center_list_item_content = 0x7f030083;
		notify_center_panel = 0x7f030084;
		notify_center_qs_layout = 0x7f030088;
		notify_center_quick_settings_item = 0x7f03008a;
		notify_center_theme_edit_page = 0x7f03008d;
		notify_center_theme_list_view = 0x7f03008e;
		notify_center_trash_layout = 0x7f030090;
		notify_clean_floatting_page = 0x7f030092;
		notify_clean_list_item_pinner = 0x7f030099;
		notify_clean_list_item_replacer = 0x7f03009a;
		notify_clean_list_item_wrapper = 0x7f03009b;
		notify_list_item_title = 0x7f0300a0;
		notify_theme_loadingl_progress_dialog = 0x7f0300a1;
		root_check_full_layer = 0x7f0300b7;
		root_wizard_how = 0x7f0300b9;
		running_titlebar_common_template = 0x7f0300bc;
		simple_popup_window_list_item = 0x7f0300cc;
		tomb_test_main = 0x7f0300d3;
		uninstall_dialog_common = 0x7f0300da;
		white_titlebar_common_template = 0x7f0300de;
	}
}
