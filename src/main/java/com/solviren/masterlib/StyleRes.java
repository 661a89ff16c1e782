/*
 * Declares a fixed int identifier for each named style or theme entry, so other code can refer to
 * an entry by its name. Unlike the text identifiers, these values rise strictly down the list,
 * though with gaps.
 */
package com.solviren.masterlib;

/**
 * Every field is a compile-time constant, so the compiler inlines each value into the classes that
 * use it, and those classes must be recompiled after a change. All values here, from 2131623942 to
 * 2131624017, lie above the highest text identifier (2131165985), so a style constant never equals
 * a text constant.
 */
public final class StyleRes {
	/**
	 * This is the smallest value in the class. Names with capitals come first, and their values
	 * stay below those of the lowercase names that follow.
	 */
	public static final int PopupAnimation = 2131623942;
	/**
	 * The Theme names rise from 2131623943 to 2131623957 but skip 2131623946, 2131623952 and
	 * 2131623953, so the next theme cannot be found by adding one.
	 */
	public static final int Theme = 2131623943;
	public static final int Theme_Dialog = 2131623944;
	public static final int Theme_DialogWithAnimation = 2131623945;
	public static final int Theme_MainActivity = 2131623947;
	public static final int Theme_NoBackground = 2131623948;
	public static final int Theme_NoTitle = 2131623949;
	public static final int Theme_NoTitleAndTransAnim = 2131623950;
	public static final int Theme_NoTitleAndTransAnimAndTransparent = 2131623951;
	public static final int Theme_NotifyCleanFloatingTheme = 2131623954;
	public static final int Theme_RememberCheckBox = 2131623955;
	public static final int Theme_RequestActivityTheme = 2131623956;
	public static final int Theme_ToolsActivity = 2131623957;
	public static final int activityAnimation = 2131623959;
	public static final int activityAnimation_reverse = 2131623960;
	public static final int boot_popup_window_style = 2131623961;
	public static final int card_comm_style = 2131623962;
	public static final int card_comm_title_text_style = 2131623963;
	public static final int card_desc_text_style = 2131623964;
	public static final int card_tools_style = 2131623965;
	public static final int common_button_style = 2131623966;
	public static final int common_dialog_button_cancel_style = 2131623967;
	public static final int common_dialog_button_style = 2131623968;
	/**
	 * The left, middle and right variants take consecutive values, 2131623969 to 2131623971.
	 */
	public static final int common_dialog_button_style_left = 2131623969;
	public static final int common_dialog_button_style_middle = 2131623970;
	public static final int common_dialog_button_style_right = 2131623971;
	public static final int common_dialog_title_style = 2131623972;
	/**
	 * These twelve km_ names hold each value from 2131623979 to 2131623990 in turn.
	 */
	public static final int km_boot_blue_shadow_button_style = 2131623979;
	public static final int km_boot_empty_blue_shadow_button_style = 2131623980;
	public static final int km_boot_header_data = 2131623981;
	public static final int km_boot_header_no_data = 2131623982;
	public static final int km_card_comm_style = 2131623983;
	public static final int km_card_desc_text_style = 2131623984;
	public static final int km_card_title_text_style = 2131623985;
	public static final int km_list_item_primary_title_style = 2131623986;
	public static final int km_list_item_secondary_title_style = 2131623987;
	public static final int km_list_item_style = 2131623988;
	public static final int km_sub_layout_style = 2131623989;
	public static final int km_sub_layout_text_view_style = 2131623990;
	public static final int list_header_bar_style = 2131623991;
	public static final int list_item_checkbox_style = 2131623992;
	public static final int list_item_icon_container_style = 2131623993;
	public static final int list_item_icon_style = 2131623994;
	public static final int list_item_primary_title_style = 2131623995;
	public static final int list_item_related_style = 2131623996;
	public static final int list_item_secondary_title_style = 2131623997;
	public static final int list_item_style = 2131623998;
	public static final int list_item_tag_style = 2131623999;
	public static final int main_layer_text_style = 2131624000;
	public static final int main_layer_title_text_style = 2131624001;
	public static final int main_title2_text_style = 2131624002;
	public static final int main_title2_view_style = 2131624003;
	public static final int nc_popwindow_delete_btn_anim_style = 2131624004;
	public static final int notify_center_qs_brightness = 2131624007;
	public static final int slider_header_title_line_style = 2131624009;
	public static final int slider_header_title_style = 2131624010;
	public static final int startup_desc_text_style = 2131624011;
	public static final int startup_title_text_style = 2131624012;
	public static final int text_primary_style = 2131624013;
	public static final int text_primary_uninstall_style = 2131624014;
	public static final int text_secondary_style = 2131624015;
	/**
	 * This is the largest value in the class, 2131624017. The value 2131624016 just before it is
	 * not used by any name here.
	 */
	public static final int title_bar_style = 2131624017;
}
