/*
 * Holds a fixed table of named int color identifiers, each a public static final field that other
 * code reads by name as ColorRes.name. The class has no methods beyond an empty constructor and no
 * mutable state. Every value lies between 0x7f0b0000 and 0x7f0b0155, and the values rise strictly
 * in the alphabetical order of the names, so no two names share a value. Most fields take their
 * value from an initializer and are compile-time constants that javac copies into any class that
 * reads them. Six are assigned in the static block instead, and readers fetch those from this
 * class at run time once it has initialized.
 */
package com.solviren.drawable2;

/**
 * The class is final and every member is static, so it is used only through its field names.
 * Because each value appears exactly once, code that maps a value back to a name gets at most one
 * match.
 */
public final class ColorRes {
    /**
     * All constants share the upper half 0x7f0b and differ only in the low 16 bits. This first
     * pair differs by exactly 1, but that spacing does not hold through the table, so no constant
     * may be derived from a neighbour by adding an offset.
     */
    public static final int ab_default_blue_color = 0x7f0b0000;
    public static final int ab_pressed_blue_color = 0x7f0b0001;
    public static final int ad_flash_ignore_text = 0x7f0b0002;
    public static final int ad_flash_text = 0x7f0b0003;
    public static final int adblock_grid_view_divider = 0x7f0b0004;
    public static final int adblock_log_detail_btn_pressed = 0x7f0b0005;
    public static final int adblock_main_text_color = 0x7f0b0006;
    public static final int adblock_new_tag_bg = 0x7f0b0007;
    public static final int adblock_new_tag_text = 0x7f0b0008;
    public static final int adblock_weak_hint_bg = 0x7f0b0009;
    public static final int allow_label = 0x7f0b000a;
    public static final int app_name = 0x7f0b000b;
    public static final int ask_label = 0x7f0b000c;
    public static final int backgroud_main_bottom = 0x7f0b000d;
    public static final int background_color_primary = 0x7f0b000e;
    public static final int background_color_secondary = 0x7f0b000f;
    public static final int background_color_title_bar = 0x7f0b0010;
    public static final int background_color_title_bar_underline = 0x7f0b0011;
    public static final int background_color_title_button_pressed = 0x7f0b0012;
    public static final int background_color_title_text_pressed = 0x7f0b0013;
    public static final int background_tab_bg = 0x7f0b0014;
    public static final int background_tab_pressed = 0x7f0b0015;
    public static final int backup_detail_panel_bg = 0x7f0b0016;
    /**
     * This marks a gap: backup_detail_panel_bg is 0x7f0b0016 and black is 0x7f0b0021, a difference
     * of 11 rather than 1. The values between them have no field in this class, so a loop over the
     * numeric range cannot assume that every value has a name.
     */
    public static final int black = 0x7f0b0021;
    public static final int black_gray = 0x7f0b0022;
    public static final int blue_1 = 0x7f0b0024;
    public static final int blue_dark = 0x7f0b0026;
    public static final int bottom_menu_text_grey_color = 0x7f0b0027;
    public static final int btn_cancel_blue_color = 0x7f0b0028;
    public static final int btn_default_blue_color = 0x7f0b0029;
    public static final int btn_default_red_color = 0x7f0b002a;
    public static final int btn_default_white_color = 0x7f0b002b;
    public static final int btn_pressed_blue_color = 0x7f0b002c;
    public static final int btn_pressed_red_color = 0x7f0b002d;
    public static final int btn_pressed_white_color = 0x7f0b002e;
    public static final int card_comm_title_text_color = 0x7f0b002f;
    public static final int card_desc_text_color = 0x7f0b0030;
    public static final int color_button_default = 0x7f0b0031;
    public static final int color_description = 0x7f0b0032;
    public static final int color_description2 = 0x7f0b0033;
    public static final int color_header = 0x7f0b0034;
    public static final int color_header_bg = 0x7f0b0035;
    /**
     * common_tab_below takes 0x7f0b0037 while color_header_bg is 0x7f0b0035, so 0x7f0b0036 has no
     * name here. Small one-step gaps like this recur through the table.
     */
    public static final int common_tab_below = 0x7f0b0037;
    public static final int common_tab_top_color = 0x7f0b0038;
    public static final int container_bg = 0x7f0b0039;
    public static final int cyan = 0x7f0b003a;
    public static final int default_line_indicator_selected_color = 0x7f0b003b;
    public static final int default_line_indicator_unselected_color = 0x7f0b003c;
    public static final int dialog_bg = 0x7f0b003e;
    public static final int dialog_bottom_btn_text = 0x7f0b003f;
    public static final int dialog_bottom_cancel_color = 0x7f0b0040;
    public static final int dialog_bottom_line = 0x7f0b0041;
    public static final int dialog_button_pressed_color = 0x7f0b0042;
    public static final int dialog_content_primary_text = 0x7f0b0043;
    public static final int dialog_content_secondary_text = 0x7f0b0044;
    public static final int dialog_list_item_default_bg = 0x7f0b0046;
    public static final int dialog_list_item_focus_bg = 0x7f0b0047;
    /**
     * The numeric suffix in names such as dialog_text_1 to dialog_text_4 is not tied to the value.
     * These four run from 0x7f0b0049 to 0x7f0b004c, and 0x7f0b0048 between them and
     * dialog_list_item_focus_bg is unnamed.
     */
    public static final int dialog_text_1 = 0x7f0b0049;
    public static final int dialog_text_2 = 0x7f0b004a;
    public static final int dialog_text_3 = 0x7f0b004b;
    public static final int dialog_text_4 = 0x7f0b004c;
    public static final int dialog_title_primary_text = 0x7f0b004d;
    public static final int dialog_title_secondary_text = 0x7f0b004e;
    public static final int dialog_top_line = 0x7f0b004f;
    public static final int empty_main_text_color = 0x7f0b0050;
    public static final int empty_sub_text_color = 0x7f0b0051;
    public static final int file_mgr_new_file = 0x7f0b0052;
    public static final int file_mgr_operate_blue = 0x7f0b0053;
    public static final int file_mgr_operate_blue_divider = 0x7f0b0054;
    public static final int file_mgr_operate_blue_press = 0x7f0b0055;
    public static final int file_mgr_operate_divider = 0x7f0b0056;
    public static final int file_mgr_operate_select = 0x7f0b0057;
    public static final int file_mgr_popup_list_divider = 0x7f0b0058;
    public static final int file_mgr_popup_list_item_press = 0x7f0b0059;
    public static final int filemgr_edittext_stroke = 0x7f0b005a;
    public static final int filemgr_navigate_bar_bg = 0x7f0b005b;
    public static final int filemgr_panel_bg = 0x7f0b005c;
    public static final int filemgr_permission_dialog_bg = 0x7f0b005d;
    public static final int filemgr_select_panel_bg = 0x7f0b005e;
    /**
     * forbid_label is 0x7f0b0063, five above filemgr_select_panel_bg at 0x7f0b005e. This is one
     * more spot where the alphabetical neighbours are not numeric neighbours.
     */
    public static final int forbid_label = 0x7f0b0063;
    public static final int gen_title_bar_bg = 0x7f0b0064;
    public static final int gen_title_bar_tv = 0x7f0b0065;
    public static final int general_desc_text_color = 0x7f0b0066;
    public static final int general_no_item_text_color = 0x7f0b0069;
    public static final int general_text_color = 0x7f0b006a;
    public static final int general_text_color_secondary = 0x7f0b006b;
    public static final int ghost_white = 0x7f0b006c;
    public static final int global_background_color = 0x7f0b006d;
    public static final int global_divider_color = 0x7f0b006e;
    public static final int global_green_text = 0x7f0b006f;
    public static final int global_pressed_color = 0x7f0b0070;
    public static final int global_primary_black_text_color = 0x7f0b0071;
    public static final int global_primary_blue_color = 0x7f0b0072;
    public static final int global_secondly_grey_text_color = 0x7f0b0073;
    public static final int global_secondly_text_color = 0x7f0b0074;
    public static final int global_touch_bg = 0x7f0b0075;
    public static final int gray_dark = 0x7f0b0076;
    public static final int gray_light = 0x7f0b0077;
    public static final int green = 0x7f0b0078;
    public static final int grid_divider_0 = 0x7f0b0079;
    public static final int grid_divider_1 = 0x7f0b007a;
    public static final int gridview_bg_default = 0x7f0b007b;
    public static final int gridview_bg_pressed = 0x7f0b007c;
    public static final int gridview_text_color = 0x7f0b007d;
    public static final int highlight_green = 0x7f0b007e;
    /**
     * input_text_color is 0x7f0b0081 and follows highlight_green at 0x7f0b007e. The two values
     * between, 0x7f0b007f and 0x7f0b0080, belong to indicator_normal_color and
     * indicator_select_color. Those two are declared near the end of the class and assigned in the
     * static block, which keeps the value order alphabetical across the whole set.
     */
    public static final int input_text_color = 0x7f0b0081;
    public static final int km_background_color_title_button_pressed = 0x7f0b0083;
    public static final int km_btn_default_blue_color = 0x7f0b0084;
    public static final int km_btn_pressed_blue_color = 0x7f0b0085;
    public static final int km_card_desc_text_color = 0x7f0b0086;
    public static final int km_card_right_text_color = 0x7f0b0087;
    public static final int km_card_title_text_color = 0x7f0b0088;
    public static final int km_global_divider_color = 0x7f0b0089;
    public static final int km_global_pressed_color = 0x7f0b008a;
    public static final int km_global_primary_blue_color = 0x7f0b008b;
    public static final int km_list_item_focus_bg = 0x7f0b008c;
    public static final int km_list_item_text_primary_color = 0x7f0b008d;
    public static final int km_list_item_text_secondary_color = 0x7f0b008e;
    public static final int km_list_view_divider = 0x7f0b008f;
    public static final int km_list_view_item_bg_default = 0x7f0b0090;
    public static final int km_setting_background_tab_pressed = 0x7f0b0091;
    public static final int list_item_focus_bg = 0x7f0b0092;
    public static final int list_item_text = 0x7f0b0093;
    public static final int list_item_text_primary_color = 0x7f0b0094;
    public static final int list_item_text_secondary_color = 0x7f0b0095;
    public static final int list_items_all_software_title = 0x7f0b0096;
    public static final int list_items_all_software_title_pressed = 0x7f0b0097;
    public static final int list_items_default_bg = 0x7f0b0098;
    public static final int list_items_focus_bg = 0x7f0b0099;
    public static final int list_view_divider = 0x7f0b009a;
    public static final int list_view_divider_high_light = 0x7f0b009b;
    public static final int list_view_item_bg_default = 0x7f0b009c;
    public static final int list_view_item_bg_default_high_light = 0x7f0b009d;
    public static final int list_view_item_bg_default_high_light2 = 0x7f0b009e;
    public static final int loading_dialog_bg_color = 0x7f0b009f;
    public static final int log_expand_bg = 0x7f0b00a0;
    public static final int log_expand_text1 = 0x7f0b00a1;
    public static final int log_times_color = 0x7f0b00a2;
    public static final int logcat_point_select = 0x7f0b00a3;
    /**
     * The five numbered magic_ball_color entries are consecutive, 0x7f0b00a4 through 0x7f0b00a8.
     * The suffix 1 still maps to 0x7f0b00a4, not to 1, so the name's number cannot be used as the
     * value.
     */
    public static final int magic_ball_color_1 = 0x7f0b00a4;
    public static final int magic_ball_color_2 = 0x7f0b00a5;
    public static final int magic_ball_color_3 = 0x7f0b00a6;
    public static final int magic_ball_color_4 = 0x7f0b00a7;
    public static final int magic_ball_color_5 = 0x7f0b00a8;
    public static final int main_base_speed_up_text = 0x7f0b00a9;
    public static final int main_bottom_defalut = 0x7f0b00aa;
    public static final int main_bottom_divider = 0x7f0b00ab;
    public static final int main_divider_grey_color = 0x7f0b00ac;
    public static final int main_entire_bg = 0x7f0b00ad;
    public static final int main_item_pressed = 0x7f0b00ae;
    public static final int main_layer_guide_color = 0x7f0b00af;
    /**
     * main_log_default_blue_color is 0x7f0b00b2 while main_layer_guide_color is 0x7f0b00af,
     * leaving 0x7f0b00b0 and 0x7f0b00b1 unnamed in this table.
     */
    public static final int main_log_default_blue_color = 0x7f0b00b2;
    public static final int main_log_default_gray_color = 0x7f0b00b3;
    public static final int manual_page_memory_container_bg = 0x7f0b00b4;
    public static final int manual_page_memory_reached_color = 0x7f0b00b5;
    public static final int manual_page_memory_unreached_color = 0x7f0b00b6;
    public static final int memory_layer_list_item_color = 0x7f0b00b7;
    /**
     * notify_center_close_white is 0x7f0b00c2, eleven above memory_layer_list_item_color at
     * 0x7f0b00b7. This ties with the backup_detail_panel_bg to black step as the widest jump
     * between neighbouring fields.
     */
    public static final int notify_center_close_white = 0x7f0b00c2;
    public static final int notify_center_default_background_color = 0x7f0b00c3;
    public static final int notify_center_edit_bg = 0x7f0b00c4;
    public static final int notify_center_item_bg_click = 0x7f0b00c5;
    public static final int notify_center_qs_brightness_progress = 0x7f0b00c6;
    public static final int notify_center_qs_brightness_progress_bg = 0x7f0b00c7;
    public static final int notify_center_tint_color = 0x7f0b00c8;
    public static final int notify_center_toogle_debug_bg = 0x7f0b00c9;
    public static final int notify_entrance_content_color = 0x7f0b00ca;
    public static final int notify_entrance_title_color = 0x7f0b00cb;
    public static final int notify_floating_contents = 0x7f0b00cc;
    public static final int notify_floating_indicator_normal_color = 0x7f0b00cd;
    public static final int notify_floating_indicator_selected_color = 0x7f0b00ce;
    public static final int notify_floating_km_title = 0x7f0b00cf;
    public static final int notify_floating_list_view_divider = 0x7f0b00d0;
    public static final int notify_floating_pinner_title = 0x7f0b00d1;
    public static final int notify_floating_time = 0x7f0b00d2;
    public static final int notify_floating_title = 0x7f0b00d3;
    public static final int notify_floating_title_bg = 0x7f0b00d4;
    public static final int omp_execute_result_color = 0x7f0b00d5;
    public static final int omp_scaning_color = 0x7f0b00d6;
    public static final int one_key_root_btn_nomal = 0x7f0b00d7;
    public static final int one_key_root_btn_pressed = 0x7f0b00d8;
    public static final int one_key_root_divide_color = 0x7f0b00d9;
    public static final int one_key_root_green = 0x7f0b00da;
    public static final int one_key_root_guide_handle_nomal = 0x7f0b00db;
    public static final int one_key_root_guide_handle_press = 0x7f0b00dc;
    public static final int one_key_root_restart_color = 0x7f0b00dd;
    public static final int one_key_root_sub_text_color = 0x7f0b00de;
    public static final int one_key_root_text_color = 0x7f0b00df;
    public static final int one_key_root_translucent = 0x7f0b00e0;
    public static final int one_key_root_vertical_divide_color = 0x7f0b00e1;
    public static final int opt_desc_red_color = 0x7f0b00e2;
    public static final int pb_blue = 0x7f0b00e3;
    public static final int pb_blue_dark = 0x7f0b00e4;
    public static final int pb_green = 0x7f0b00e5;
    public static final int pb_green_dark = 0x7f0b00e6;
    public static final int pb_grey = 0x7f0b00e7;
    public static final int pb_red = 0x7f0b00e8;
    public static final int pb_red_dark = 0x7f0b00e9;
    public static final int pb_white = 0x7f0b00ea;
    public static final int pc_kr_url = 0x7f0b00eb;
    public static final int pm_button_bg = 0x7f0b00ec;
    public static final int pm_count_down_warning = 0x7f0b00ed;
    public static final int popwindow_bg = 0x7f0b00ee;
    public static final int procwall_head_pressed = 0x7f0b00f1;
    public static final int procwall_head_second_text = 0x7f0b00f2;
    public static final int procwall_setting_head = 0x7f0b00f3;
    public static final int prompt_permission_dialog_blue = 0x7f0b00f4;
    public static final int prompt_permission_dialog_button_default = 0x7f0b00f5;
    public static final int prompt_permission_dialog_button_pressed = 0x7f0b00f6;
    public static final int prompt_permission_dialog_desc = 0x7f0b00f7;
    public static final int prompt_permission_dialog_red = 0x7f0b00f8;
    public static final int prompt_permission_dialog_title = 0x7f0b00f9;
    public static final int pure_mode_close_lv = 0x7f0b00fa;
    public static final int pure_mode_gradient_end_color = 0x7f0b00fb;
    public static final int pure_mode_running_tv = 0x7f0b00fc;
    public static final int red = 0x7f0b00fe;
    public static final int red_dot = 0x7f0b00ff;
    public static final int request_dialog_title_text = 0x7f0b0100;
    /**
     * root_noroot_warnning_bar_normal is 0x7f0b0102, two above request_dialog_title_text at
     * 0x7f0b0100. The next name, running_title_button_color, jumps from 0x7f0b0103 to 0x7f0b0108.
     */
    public static final int root_noroot_warnning_bar_normal = 0x7f0b0102;
    public static final int root_noroot_warnning_bar_pressed = 0x7f0b0103;
    public static final int running_title_button_color = 0x7f0b0108;
    public static final int setting_background_tab_pressed = 0x7f0b0109;
    public static final int shadow_color = 0x7f0b010c;
    public static final int shape_indicator_normal = 0x7f0b010d;
    public static final int shape_indicator_selected = 0x7f0b010e;
    public static final int slide_header_title_default = 0x7f0b010f;
    public static final int slide_header_title_line = 0x7f0b0110;
    public static final int slide_main_bg = 0x7f0b0111;
    public static final int slide_main_title2_line = 0x7f0b0112;
    public static final int slide_main_title2_txt = 0x7f0b0113;
    public static final int slider_header_bg = 0x7f0b0114;
    public static final int standard_font_grey = 0x7f0b0117;
    public static final int standard_red = 0x7f0b0119;
    public static final int startup_desc_text_color = 0x7f0b011a;
    public static final int startup_title_text_color = 0x7f0b011b;
    public static final int startup_user_agreement_color = 0x7f0b011c;
    public static final int sub_title_bg = 0x7f0b011d;
    public static final int sub_title_text_color = 0x7f0b011e;
    public static final int switch_btn_bg_off = 0x7f0b011f;
    public static final int switch_btn_bg_on = 0x7f0b0120;
    public static final int switch_btn_text_color_off = 0x7f0b0121;
    public static final int switch_btn_text_color_on = 0x7f0b0122;
    public static final int switcher_off = 0x7f0b0123;
    public static final int switcher_off_bg = 0x7f0b0124;
    public static final int switcher_on = 0x7f0b0125;
    public static final int switcher_on_bg = 0x7f0b0126;
    public static final int tab_switch_default_color = 0x7f0b0127;
    public static final int tab_vertical_line = 0x7f0b0128;
    public static final int template_top_btn_normal = 0x7f0b0129;
    public static final int template_top_btn_pressed = 0x7f0b012a;
    public static final int text_color = 0x7f0b012b;
    public static final int text_primary_color = 0x7f0b012c;
    public static final int text_secondary_color = 0x7f0b012d;
    public static final int text_system_tag = 0x7f0b012f;
    public static final int text_title_color = 0x7f0b0130;
    public static final int text_title_secodary_color = 0x7f0b0131;
    public static final int text_warning_color = 0x7f0b0132;
    public static final int theme_divid = 0x7f0b0133;
    public static final int theme_font = 0x7f0b0134;
    public static final int theme_mask = 0x7f0b0135;
    public static final int theme_preview_bg = 0x7f0b0136;
    public static final int tips_green_dark = 0x7f0b0137;
    public static final int toolbox_app_share_bar_progress = 0x7f0b0138;
    public static final int toolbox_app_share_bg_bar = 0x7f0b0139;
    public static final int toolbox_handle_pressed = 0x7f0b013a;
    public static final int toolbox_item_bg_color_default = 0x7f0b013b;
    public static final int toolbox_item_bg_color_press = 0x7f0b013c;
    public static final int tools_page_bg = 0x7f0b013d;
    public static final int transparent = 0x7f0b013e;
    /**
     * uninstall_core_text_color is 0x7f0b0147 and follows transparent at 0x7f0b013e. Of the values
     * between, 0x7f0b013f, 0x7f0b0145 and 0x7f0b0146 belong to transparent_white,
     * un_select_button_bg and un_select_button_text_color from the static block, and 0x7f0b0140 to
     * 0x7f0b0144 have no name.
     */
    public static final int uninstall_core_text_color = 0x7f0b0147;
    public static final int uninstall_item_header_color = 0x7f0b0148;
    public static final int uninstall_item_slide_color = 0x7f0b0149;
    public static final int uninstall_item_subtitle_color = 0x7f0b014a;
    public static final int uninstall_recover_btn_normal = 0x7f0b014b;
    public static final int uninstall_recover_btn_pressed = 0x7f0b014c;
    public static final int update_bar_bg = 0x7f0b014d;
    public static final int update_bar_finish_progress = 0x7f0b014e;
    public static final int update_bar_press_bg = 0x7f0b014f;
    public static final int update_bar_progress = 0x7f0b0150;
    public static final int update_bar_progress_bg = 0x7f0b0151;
    public static final int update_bar_second_progress = 0x7f0b0152;
    public static final int update_bar_update_again = 0x7f0b0153;
    /**
     * This field and the next five are blank finals with no initializer. Java requires each to be
     * assigned exactly once in the static block, or the class does not compile. Because they are
     * not constant variables, javac does not inline them into readers, and they cannot serve as
     * case labels in a switch. A read from another class triggers initialization of ColorRes
     * first.
     */
    public static final int indicator_normal_color;
    public static final int indicator_select_color;
    public static final int transparent_white;
    public static final int un_select_button_bg;
    public static final int un_select_button_text_color;
    /**
     * white receives 0x7f0b0154 in the static block, one below white_light. The two therefore stay
     * adjacent in value just as they are in name.
     */
    public static final int white;
    /**
     * white_light holds the largest value in the table, 0x7f0b0155. Unlike the six fields above
     * it, it has an initializer, so it is a compile-time constant and readers get the literal
     * compiled in. Changing it therefore needs every reader to be recompiled, or they keep the old
     * number.
     */
    public static final int white_light = 0x7f0b0155;

    /**
     * The constructor builds an object with no instance fields. Since every member is static, an
     * instance holds nothing, and new ColorRes() has no effect beyond the allocation.
     */
    public ColorRes() {
    }

    static {
        // The static block runs once, when the class initializes, and gives each of the six blank
        // finals its value. Each value fills a slot the initialized list leaves open. For example,
        // 0x7f0b007f falls between highlight_green at 0x7f0b007e and input_text_color at
        // 0x7f0b0081. Readers see a change made here without being recompiled, but any new value
        // must still avoid every value used elsewhere to keep each name's value unique.
        indicator_normal_color = 0x7f0b007f;
        indicator_select_color = 0x7f0b0080;
        // transparent_white takes 0x7f0b013f, directly after transparent at 0x7f0b013e, matching
        // the name order.
        transparent_white = 0x7f0b013f;
        // This value, 0x7f0b0145, and un_select_button_text_color at 0x7f0b0146 sit just below
        // uninstall_core_text_color at 0x7f0b0147, so the three "un" names form a consecutive run.
        un_select_button_bg = 0x7f0b0145;
        un_select_button_text_color = 0x7f0b0146;
        // white takes 0x7f0b0154, one above update_bar_update_again at 0x7f0b0153. That is the
        // largest value given by an initializer other than white_light.
        white = 0x7f0b0154;
    }
}
