/*
 * Maps color names to fixed int identifiers through public static final fields, with no methods
 * and no mutable state. Every field is a constant variable set by a literal, so the compiler
 * copies its value into each class that reads it, and an edited number only reaches those classes
 * once they are recompiled. Values strictly increase in declaration order, from 2131427328 to
 * 2131427669, and no two fields share a value. There are gaps between many neighbours, so callers
 * must refer to each entry by its field name and never by arithmetic on another entry's value.
 */
package com.solviren.sdkuninstall;

public final class ColorResources {

    /**
     * The ab_ default and pressed pair sits at 2131427328 and 2131427329. The same default and
     * pressed naming recurs further down, for example btn_, template_top_btn_ and
     * uninstall_recover_btn_, and each of those pairs also holds two distinct values.
     */
    public static final int ab_default_blue_color = 2131427328;

    public static final int ab_pressed_blue_color = 2131427329;

    public static final int ad_flash_ignore_text = 2131427330;

    public static final int ad_flash_text = 2131427331;

    public static final int adblock_grid_view_divider = 2131427332;

    public static final int adblock_log_detail_btn_pressed = 2131427333;

    public static final int adblock_main_text_color = 2131427334;

    public static final int adblock_new_tag_bg = 2131427335;

    public static final int adblock_new_tag_text = 2131427336;

    public static final int adblock_weak_hint_bg = 2131427337;

    public static final int allow_label = 2131427338;

    public static final int app_name = 2131427339;

    public static final int ask_label = 2131427340;

    public static final int backgroud_main_bottom = 2131427341;

    public static final int background_color_primary = 2131427342;

    public static final int background_color_secondary = 2131427343;

    public static final int background_color_title_bar = 2131427344;

    public static final int background_color_title_bar_underline = 2131427345;

    public static final int background_color_title_button_pressed = 2131427346;

    public static final int background_color_title_text_pressed = 2131427347;

    public static final int background_tab_bg = 2131427348;

    public static final int background_tab_pressed = 2131427349;

    public static final int backup_detail_panel_bg = 2131427350;

    /**
     * black is 11 above backup_detail_panel_bg (2131427361 minus 2131427350). This shows that
     * alphabetically adjacent names need not have adjacent values.
     */
    public static final int black = 2131427361;

    public static final int black_gray = 2131427362;

    public static final int blue_1 = 2131427364;

    public static final int blue_dark = 2131427366;

    public static final int bottom_menu_text_grey_color = 2131427367;

    public static final int btn_cancel_blue_color = 2131427368;

    public static final int btn_default_blue_color = 2131427369;

    public static final int btn_default_red_color = 2131427370;

    public static final int btn_default_white_color = 2131427371;

    public static final int btn_pressed_blue_color = 2131427372;

    public static final int btn_pressed_red_color = 2131427373;

    public static final int btn_pressed_white_color = 2131427374;

    public static final int card_comm_title_text_color = 2131427375;

    public static final int card_desc_text_color = 2131427376;

    public static final int color_button_default = 2131427377;

    public static final int color_description = 2131427378;

    public static final int color_description2 = 2131427379;

    public static final int color_header = 2131427380;

    public static final int color_header_bg = 2131427381;

    /**
     * common_tab_below is 2131427383, two above color_header_bg at 2131427381, which is another
     * gap in the sequence.
     */
    public static final int common_tab_below = 2131427383;

    public static final int common_tab_top_color = 2131427384;

    public static final int container_bg = 2131427385;

    public static final int cyan = 2131427386;

    public static final int default_line_indicator_selected_color = 2131427387;

    public static final int default_line_indicator_unselected_color = 2131427388;

    public static final int dialog_bg = 2131427390;

    public static final int dialog_bottom_btn_text = 2131427391;

    public static final int dialog_bottom_cancel_color = 2131427392;

    public static final int dialog_bottom_line = 2131427393;

    public static final int dialog_button_pressed_color = 2131427394;

    public static final int dialog_content_primary_text = 2131427395;

    public static final int dialog_content_secondary_text = 2131427396;

    public static final int dialog_list_item_default_bg = 2131427398;

    public static final int dialog_list_item_focus_bg = 2131427399;

    /**
     * dialog text color
     */
    public static final int dialog_text_1 = 2131427401;

    /**
     * The four dialog_text_ fields happen to be consecutive, 2131427401 through 2131427404.
     * Nothing in the class enforces that, so a lookup by index from dialog_text_1 would silently
     * pick a wrong entry if any literal changed.
     */
    public static final int dialog_text_2 = 2131427402;

    public static final int dialog_text_3 = 2131427403;

    public static final int dialog_text_4 = 2131427404;

    public static final int dialog_title_primary_text = 2131427405;

    public static final int dialog_title_secondary_text = 2131427406;

    public static final int dialog_top_line = 2131427407;

    public static final int empty_main_text_color = 2131427408;

    public static final int empty_sub_text_color = 2131427409;

    public static final int file_mgr_new_file = 2131427410;

    /**
     * 文件管理器
     */
    public static final int file_mgr_operate_blue = 2131427411;

    /**
     * Two prefixes exist side by side: file_mgr_ fields take 2131427410 to 2131427417 and filemgr_
     * fields take 2131427418 to 2131427422. A search on one spelling misses the other group.
     */
    public static final int file_mgr_operate_blue_divider = 2131427412;

    public static final int file_mgr_operate_blue_press = 2131427413;

    public static final int file_mgr_operate_divider = 2131427414;

    public static final int file_mgr_operate_select = 2131427415;

    public static final int file_mgr_popup_list_divider = 2131427416;

    public static final int file_mgr_popup_list_item_press = 2131427417;

    public static final int filemgr_edittext_stroke = 2131427418;

    public static final int filemgr_navigate_bar_bg = 2131427419;

    public static final int filemgr_panel_bg = 2131427420;

    public static final int filemgr_permission_dialog_bg = 2131427421;

    public static final int filemgr_select_panel_bg = 2131427422;

    /**
     * forbid_label is 5 above filemgr_select_panel_bg (2131427427 minus 2131427422). It pairs by
     * name with allow_label at 2131427338 and ask_label at 2131427340, yet the three values are
     * far apart.
     */
    public static final int forbid_label = 2131427427;

    public static final int gen_title_bar_bg = 2131427428;

    public static final int gen_title_bar_tv = 2131427429;

    public static final int general_desc_text_color = 2131427430;

    public static final int general_no_item_text_color = 2131427433;

    public static final int general_text_color = 2131427434;

    public static final int general_text_color_secondary = 2131427435;

    public static final int ghost_white = 2131427436;

    public static final int global_background_color = 2131427437;

    public static final int global_divider_color = 2131427438;

    public static final int global_green_text = 2131427439;

    public static final int global_pressed_color = 2131427440;

    public static final int global_primary_black_text_color = 2131427441;

    public static final int global_primary_blue_color = 2131427442;

    /**
     * global_secondly_grey_text_color: grey text color
     */
    public static final int global_secondly_grey_text_color = 2131427443;

    /**
     * global_secondly_text_color (2131427444) and global_secondly_grey_text_color (2131427443)
     * differ by one, so swapping the two names selects a different entry without any compile
     * error.
     */
    public static final int global_secondly_text_color = 2131427444;

    public static final int global_touch_bg = 2131427445;

    public static final int gray_dark = 2131427446;

    public static final int gray_light = 2131427447;

    public static final int green = 2131427448;

    public static final int grid_divider_0 = 2131427449;

    public static final int grid_divider_1 = 2131427450;

    public static final int gridview_bg_default = 2131427451;

    public static final int gridview_bg_pressed = 2131427452;

    public static final int gridview_text_color = 2131427453;

    public static final int highlight_green = 2131427454;

    public static final int indicator_normal_color = 2131427455;

    public static final int indicator_select_color = 2131427456;

    public static final int input_text_color = 2131427457;

    /**
     * Each km_ field has a distinct value from the unprefixed field with the same remaining name.
     * For example, km_btn_default_blue_color is 2131427460 while btn_default_blue_color is
     * 2131427369, so dropping or adding the prefix changes which entry is read.
     */
    public static final int km_background_color_title_button_pressed = 2131427459;

    public static final int km_btn_default_blue_color = 2131427460;

    public static final int km_btn_pressed_blue_color = 2131427461;

    public static final int km_card_desc_text_color = 2131427462;

    public static final int km_card_right_text_color = 2131427463;

    public static final int km_card_title_text_color = 2131427464;

    public static final int km_global_divider_color = 2131427465;

    public static final int km_global_pressed_color = 2131427466;

    public static final int km_global_primary_blue_color = 2131427467;

    public static final int km_list_item_focus_bg = 2131427468;

    public static final int km_list_item_text_primary_color = 2131427469;

    public static final int km_list_item_text_secondary_color = 2131427470;

    public static final int km_list_view_divider = 2131427471;

    public static final int km_list_view_item_bg_default = 2131427472;

    public static final int km_setting_background_tab_pressed = 2131427473;

    /**
     * list_item_focus_bg (2131427474) and list_items_focus_bg (2131427481) differ in name by one
     * letter but in value by 7, and both compile wherever an int is expected.
     */
    public static final int list_item_focus_bg = 2131427474;

    public static final int list_item_text = 2131427475;

    public static final int list_item_text_primary_color = 2131427476;

    public static final int list_item_text_secondary_color = 2131427477;

    public static final int list_items_all_software_title = 2131427478;

    public static final int list_items_all_software_title_pressed = 2131427479;

    public static final int list_items_default_bg = 2131427480;

    public static final int list_items_focus_bg = 2131427481;

    public static final int list_view_divider = 2131427482;

    public static final int list_view_divider_high_light = 2131427483;

    public static final int list_view_item_bg_default = 2131427484;

    public static final int list_view_item_bg_default_high_light = 2131427485;

    /**
     * The list_view_item_bg_default family spans three consecutive values, 2131427484 to
     * 2131427486, with the _high_light and _high_light2 variants following the base name.
     */
    public static final int list_view_item_bg_default_high_light2 = 2131427486;

    /**
     * loading dialog color
     */
    public static final int loading_dialog_bg_color = 2131427487;

    public static final int log_expand_bg = 2131427488;

    public static final int log_expand_text1 = 2131427489;

    /**
     * color of the log time
     */
    public static final int log_times_color = 2131427490;

    public static final int logcat_point_select = 2131427491;

    /**
     * The five magic_ball_color_ fields run consecutively from 2131427492 to 2131427496. The
     * numbering in the names is not tied to the values by any code.
     */
    public static final int magic_ball_color_1 = 2131427492;

    public static final int magic_ball_color_2 = 2131427493;

    public static final int magic_ball_color_3 = 2131427494;

    public static final int magic_ball_color_4 = 2131427495;

    public static final int magic_ball_color_5 = 2131427496;

    public static final int main_base_speed_up_text = 2131427497;

    public static final int main_bottom_defalut = 2131427498;

    public static final int main_bottom_divider = 2131427499;

    public static final int main_divider_grey_color = 2131427500;

    public static final int main_entire_bg = 2131427501;

    public static final int main_item_pressed = 2131427502;

    public static final int main_layer_guide_color = 2131427503;

    public static final int main_log_default_blue_color = 2131427506;

    public static final int main_log_default_gray_color = 2131427507;

    /**
     * memory_layer_list_item_color is 4 above main_log_default_gray_color (2131427511 minus
     * 2131427507), and the next field, notify_center_close_white, jumps by 11 to 2131427522.
     */
    public static final int memory_layer_list_item_color = 2131427511;

    public static final int notify_center_close_white = 2131427522;

    public static final int notify_center_default_background_color = 2131427523;

    public static final int notify_center_edit_bg = 2131427524;

    public static final int notify_center_item_bg_click = 2131427525;

    public static final int notify_center_qs_brightness_progress = 2131427526;

    public static final int notify_center_qs_brightness_progress_bg = 2131427527;

    public static final int notify_center_tint_color = 2131427528;

    public static final int notify_center_toogle_debug_bg = 2131427529;

    /**
     * The notify_floating_ fields occupy 2131427532 to 2131427540 without gaps, after a step of 3
     * from notify_center_toogle_debug_bg at 2131427529.
     */
    public static final int notify_floating_contents = 2131427532;

    public static final int notify_floating_indicator_normal_color = 2131427533;

    public static final int notify_floating_indicator_selected_color = 2131427534;

    public static final int notify_floating_km_title = 2131427535;

    public static final int notify_floating_list_view_divider = 2131427536;

    public static final int notify_floating_pinner_title = 2131427537;

    public static final int notify_floating_time = 2131427538;

    public static final int notify_floating_title = 2131427539;

    public static final int notify_floating_title_bg = 2131427540;

    public static final int omp_execute_result_color = 2131427541;

    /**
     * OMP_SCANING color value
     */
    public static final int omp_scaning_color = 2131427542;

    /**
     * The one_key_root_ names, including the _nomal spellings, are used exactly as written.
     * Callers refer to them by name, so renaming any of them means changing every reference in the
     * same compile.
     */
    public static final int one_key_root_btn_nomal = 2131427543;

    public static final int one_key_root_btn_pressed = 2131427544;

    public static final int one_key_root_divide_color = 2131427545;

    public static final int one_key_root_green = 2131427546;

    public static final int one_key_root_guide_handle_nomal = 2131427547;

    public static final int one_key_root_guide_handle_press = 2131427548;

    public static final int one_key_root_restart_color = 2131427549;

    public static final int one_key_root_sub_text_color = 2131427550;

    public static final int one_key_root_text_color = 2131427551;

    public static final int one_key_root_translucent = 2131427552;

    public static final int one_key_root_vertical_divide_color = 2131427553;

    public static final int opt_desc_red_color = 2131427554;

    /**
     * The pb_ fields cover 2131427555 to 2131427562. The colour and _dark names interleave, and
     * pb_grey and pb_white have no _dark partner.
     */
    public static final int pb_blue = 2131427555;

    public static final int pb_blue_dark = 2131427556;

    public static final int pb_green = 2131427557;

    public static final int pb_green_dark = 2131427558;

    public static final int pb_grey = 2131427559;

    public static final int pb_red = 2131427560;

    public static final int pb_red_dark = 2131427561;

    public static final int pb_white = 2131427562;

    public static final int pc_kr_url = 2131427563;

    public static final int pm_button_bg = 2131427564;

    public static final int pm_count_down_warning = 2131427565;

    public static final int popwindow_bg = 2131427566;

    public static final int procwall_head_pressed = 2131427569;

    public static final int procwall_head_second_text = 2131427570;

    public static final int procwall_setting_head = 2131427571;

    public static final int prompt_permission_dialog_blue = 2131427572;

    public static final int prompt_permission_dialog_button_default = 2131427573;

    public static final int prompt_permission_dialog_button_pressed = 2131427574;

    public static final int prompt_permission_dialog_desc = 2131427575;

    public static final int prompt_permission_dialog_red = 2131427576;

    public static final int prompt_permission_dialog_title = 2131427577;

    public static final int pure_mode_close_lv = 2131427578;

    public static final int pure_mode_gradient_end_color = 2131427579;

    public static final int pure_mode_running_tv = 2131427580;

    /**
     * red (2131427582), red_dot (2131427583), standard_red (2131427609) and opt_desc_red_color
     * (2131427554) are four separate values, so they are not interchangeable.
     */
    public static final int red = 2131427582;

    public static final int red_dot = 2131427583;

    public static final int request_dialog_title_text = 2131427584;

    public static final int root_noroot_warnning_bar_normal = 2131427586;

    public static final int root_noroot_warnning_bar_pressed = 2131427587;

    /**
     * running_title_button_color is 5 above root_noroot_warnning_bar_pressed (2131427592 minus
     * 2131427587).
     */
    public static final int running_title_button_color = 2131427592;

    public static final int setting_background_tab_pressed = 2131427593;

    public static final int shadow_color = 2131427596;

    public static final int shape_indicator_normal = 2131427597;

    public static final int shape_indicator_selected = 2131427598;

    public static final int slide_header_title_default = 2131427599;

    public static final int slide_header_title_line = 2131427600;

    public static final int slide_main_bg = 2131427601;

    public static final int slide_main_title2_line = 2131427602;

    public static final int slide_main_title2_txt = 2131427603;

    public static final int slider_header_bg = 2131427604;

    public static final int standard_font_grey = 2131427607;

    public static final int standard_red = 2131427609;

    public static final int startup_desc_text_color = 2131427610;

    public static final int startup_title_text_color = 2131427611;

    public static final int startup_user_agreement_color = 2131427612;

    public static final int sub_title_bg = 2131427613;

    public static final int sub_title_text_color = 2131427614;

    /**
     * Two similarly named groups exist: switch_btn_ fields at 2131427615 to 2131427618 and
     * switcher_ fields at 2131427619 to 2131427622. Each group keeps its own on and off values.
     */
    public static final int switch_btn_bg_off = 2131427615;

    public static final int switch_btn_bg_on = 2131427616;

    public static final int switch_btn_text_color_off = 2131427617;

    public static final int switch_btn_text_color_on = 2131427618;

    public static final int switcher_off = 2131427619;

    public static final int switcher_off_bg = 2131427620;

    public static final int switcher_on = 2131427621;

    public static final int switcher_on_bg = 2131427622;

    public static final int tab_switch_default_color = 2131427623;

    public static final int tab_vertical_line = 2131427624;

    public static final int template_top_btn_normal = 2131427625;

    public static final int template_top_btn_pressed = 2131427626;

    public static final int text_color = 2131427627;

    /**
     * text color
     */
    public static final int text_primary_color = 2131427628;

    public static final int text_secondary_color = 2131427629;

    /**
     * text_system_tag is 2 above text_secondary_color (2131427631 minus 2131427629), so the text_
     * group is not contiguous either.
     */
    public static final int text_system_tag = 2131427631;

    public static final int text_title_color = 2131427632;

    public static final int text_title_secodary_color = 2131427633;

    public static final int text_warning_color = 2131427634;

    public static final int theme_divid = 2131427635;

    public static final int theme_font = 2131427636;

    public static final int theme_mask = 2131427637;

    public static final int theme_preview_bg = 2131427638;

    public static final int tips_green_dark = 2131427639;

    public static final int toolbox_app_share_bar_progress = 2131427640;

    public static final int toolbox_app_share_bg_bar = 2131427641;

    public static final int toolbox_handle_pressed = 2131427642;

    public static final int toolbox_item_bg_color_default = 2131427643;

    public static final int toolbox_item_bg_color_press = 2131427644;

    public static final int tools_page_bg = 2131427645;

    /**
     * transparent and transparent_white hold the neighbouring values 2131427646 and 2131427647.
     * They are distinct entries despite the shared prefix.
     */
    public static final int transparent = 2131427646;

    public static final int transparent_white = 2131427647;

    /**
     * uninstall_core_text_color is 8 above transparent_white (2131427655 minus 2131427647), and
     * from here to the end of the table the values are consecutive again.
     */
    public static final int uninstall_core_text_color = 2131427655;

    public static final int uninstall_item_header_color = 2131427656;

    public static final int uninstall_item_slide_color = 2131427657;

    public static final int uninstall_item_subtitle_color = 2131427658;

    public static final int uninstall_recover_btn_normal = 2131427659;

    public static final int uninstall_recover_btn_pressed = 2131427660;

    public static final int update_bar_bg = 2131427661;

    public static final int update_bar_finish_progress = 2131427662;

    public static final int update_bar_press_bg = 2131427663;

    public static final int update_bar_progress = 2131427664;

    public static final int update_bar_progress_bg = 2131427665;

    public static final int update_bar_second_progress = 2131427666;

    public static final int update_bar_update_again = 2131427667;

    public static final int white = 2131427668;

    /**
     * white_light holds the largest value in the table, 2131427669, which is 341 above the first
     * field, ab_default_blue_color at 2131427328.
     */
    public static final int white_light = 2131427669;
}
