/*
 * Holds named int constants for image resources, which other code looks up by field name. Each
 * field gets its value in one of two ways: an initializer on its own declaration, or a blank final
 * declaration assigned in the static block at the end of the class. Both kinds give the same value
 * once the class is loaded, but they differ at compile time. Only the inline ones are constant
 * variables, which the compiler copies into the code that reads them. The blank ones are read at
 * run time from this class after its static block has run.
 */
package com.solviren.masterlib;

/**
 * 通用图片资源
 */
public final class DrawableIds {
    /**
     * Blank final: its value comes from the static block (2130837507, assigned there). Because it
     * is not a constant variable, it cannot be used as a case label in a switch or as an
     * annotation argument, while inline fields such as ad_notice_bg can.
     */
    public static final int above_shadow;
    /**
     * Inline constant: a class that reads this field gets 2130837518 copied into its own bytecode
     * at compile time. Changing the number here therefore has no effect on those classes until
     * they are recompiled too.
     */
    public static final int ad_notice_bg = 2130837518;
    public static final int add_default;
    public static final int add_touch = 2130837522;
    public static final int arrow_list_common = 2130837524;
    public static final int arrow_up = 2130837526;
    /**
     * This blank field and the two inline numbered variants below are three separate constants
     * with consecutive values: 2130837527 (assigned in the static block), 2130837528 and
     * 2130837529.
     */
    public static final int arrow_up_pure_door;
    public static final int arrow_up_pure_door1 = 2130837528;
    public static final int arrow_up_pure_door2 = 2130837529;
    public static final int backblack_actbar_normal = 2130837531;
    public static final int background_tab;
    public static final int below_shadow;
    public static final int black_common_more;
    public static final int blank_global_common = 2130837551;
    /**
     * Normal and pressed variants come in pairs whose values differ by one, for example
     * btn_nc_clean_all_normal 2130837552 and btn_nc_clean_all_pressed 2130837553. Code that picks
     * one of the pair has to name it explicitly, because nothing here maps a state to a value.
     */
    public static final int btn_nc_clean_all_normal = 2130837552;
    public static final int btn_nc_clean_all_pressed = 2130837553;
    public static final int btn_nc_delete_normal = 2130837554;
    public static final int btn_nc_delete_pressed = 2130837555;
    public static final int btn_notify_clean_delete = 2130837556;
    /**
     * Blank here and set to 2130837557 in the static block, right after the inline
     * btn_notify_clean_delete (2130837556). A field's form, inline or blank, says nothing about
     * its value's position in the sequence.
     */
    public static final int btn_notify_clean_delete_white;
    public static final int btn_notify_clean_floating_setting = 2130837558;
    public static final int btn_notify_clean_floating_trash;
    public static final int btn_notify_clean_trash;
    public static final int card_comm_selector = 2130837561;
    public static final int checkbox_off_common = 2130837562;
    public static final int checkbox_on_common = 2130837563;
    public static final int checkbox_selector = 2130837564;
    /**
     * Unlike the three checkbox fields above it, this one is blank and gets 2130837565 from the
     * static block, so it cannot appear as a switch case label.
     */
    public static final int checkbox_square_selector;
    public static final int choice_actionbar_common = 2130837566;
    public static final int choose_tick = 2130837567;
    public static final int common_btn_blue_normal_shape = 2130837576;
    public static final int common_btn_blue_pressed_shape = 2130837577;
    public static final int common_btn_blue_selector = 2130837578;
    public static final int common_btn_light_white_normal_shape = 2130837579;
    public static final int common_btn_light_white_pressed_shape = 2130837580;
    /**
     * In the dialog-button group the pressed fields are inline and the selector fields are blank.
     * For example, common_dialog_button_left_pressed is 2130837595 here, and
     * common_dialog_button_left_selector becomes 2130837596 in the static block.
     */
    public static final int common_dialog_bg = 2130837594;
    public static final int common_dialog_button_left_pressed = 2130837595;
    public static final int common_dialog_button_left_selector;
    public static final int common_dialog_button_mid_pressed = 2130837597;
    public static final int common_dialog_button_mid_selector;
    public static final int common_dialog_button_right_pressed = 2130837599;
    public static final int common_dialog_button_right_selector;
    public static final int common_light_white_click_bg;
    public static final int common_loading_s;
    /**
     * Inline constant 2130837606. It directly follows common_loading_s, which is blank and set to
     * 2130837605.
     */
    public static final int common_shadow_button_bg = 2130837606;
    public static final int default_icon = 2130837612;
    public static final int dialog_btn_line_vertical = 2130837620;
    public static final int dialog_list_item_default_shape = 2130837621;
    public static final int dialog_list_item_focus_shape = 2130837622;
    public static final int dialog_list_item_selector = 2130837623;
    public static final int dialog_logo = 2130837624;
    public static final int dialog_top_line_shape = 2130837626;
    public static final int dialog_white_bg = 2130837627;
    public static final int drop_shadow;
    public static final int empty_view_ad = 2130837630;
    public static final int empty_view_normal = 2130837631;
    public static final int empty_view_noti = 2130837632;
    public static final int empty_view_purify = 2130837633;
    public static final int expand_less_commond = 2130837634;
    public static final int failture_uninstall_popwindow = 2130837636;
    public static final int filemgr_edittext_bg = 2130837638;
    public static final int filemgr_panel_btn_selector = 2130837639;
    /**
     * ic_common_back, ic_empty_flaot_notification and ic_launcher are blank finals. Their values
     * 2130837671, 2130837672 and 2130837674 come from the static block, and the inline
     * ic_empty_notification (2130837673) sits between them. The field names, including their
     * spelling, are what callers must match.
     */
    public static final int ic_common_back;
    public static final int ic_empty_flaot_notification;
    public static final int ic_empty_notification = 2130837673;
    public static final int ic_launcher;
    public static final int ic_notification = 2130837676;
    public static final int ic_notifyclean_ongoing = 2130837677;
    public static final int ic_notifyclean_ongoing_click = 2130837678;
    public static final int ic_notifyclean_ongoing_icon_b;
    public static final int ic_notifyclean_ongoing_icon_w;
    public static final int ic_notifyclean_ticker_icon;
    /**
     * The km_ fields from here through km_simple_popwindow_list_item_focus_bg_shape are inline
     * constants with consecutive values, 2130837700 through 2130837714. The two title-button
     * selectors that follow are blank.
     */
    public static final int km_card_comm_selector = 2130837700;
    public static final int km_common_btn_blue_normal_shape = 2130837701;
    public static final int km_common_btn_blue_pressed_shape = 2130837702;
    public static final int km_common_btn_blue_selector = 2130837703;
    public static final int km_list_item_bg_selector = 2130837704;
    public static final int km_list_item_focus_bg_shape = 2130837705;
    public static final int km_list_view_divider_padding_shape = 2130837706;
    public static final int km_list_view_item_bg_default_shape = 2130837707;
    public static final int km_prompt_permission_dialog_bottom_shape = 2130837708;
    public static final int km_prompt_permission_dialog_selector = 2130837709;
    public static final int km_prompt_permission_dialog_top_shape_abnormal = 2130837710;
    public static final int km_prompt_permission_dialog_top_shape_normal = 2130837711;
    public static final int km_setting_background_tab = 2130837712;
    public static final int km_simple_popwindow_list_item_bg_selector = 2130837713;
    public static final int km_simple_popwindow_list_item_focus_bg_shape = 2130837714;
    public static final int km_title_button_selector;
    public static final int km_white_title_button_selector;
    /**
     * list_item_bg_selector is blank (2130837718 in the static block), while
     * list_item_bg_selector_all_software just below is inline at 2130837719.
     */
    public static final int list_item_bg_selector;
    public static final int list_item_bg_selector_all_software = 2130837719;
    public static final int list_item_focus_bg_shape = 2130837720;
    public static final int list_item_high_light_bg_selector = 2130837721;
    public static final int list_view_divider_padding_shape;
    public static final int list_view_divider_shape;
    public static final int list_view_item_bg_default_shape = 2130837727;
    public static final int loading_drawable = 2130837729;
    public static final int lock_purify_stop;
    public static final int logo_white = 2130837733;
    public static final int main_comm_btn_selector = 2130837735;
    public static final int main_comm_btn_text_selector = 2130837736;
    public static final int main_comm_selector = 2130837737;
    /**
     * In the magic-ball fields, the plain and _kill variants mix the two forms. For instance,
     * main_km_magic_ball_4 is blank (2130837739), and main_km_magic_ball_4_kill is inline at
     * 2130837740.
     */
    public static final int main_km_magic_ball_3;
    public static final int main_km_magic_ball_4;
    public static final int main_km_magic_ball_4_kill = 2130837740;
    public static final int main_km_magic_ball_5;
    public static final int main_km_magic_ball_5_kill = 2130837742;
    /**
     * Balls 1 and 2 are inline (2130837751, 2130837752), and balls 3 to 5 are blank (2130837753 to
     * 2130837755). Code that builds an array or switch over all five has to treat the last three
     * as run-time values.
     */
    public static final int main_magic_ball_1 = 2130837751;
    public static final int main_magic_ball_2 = 2130837752;
    public static final int main_magic_ball_3;
    public static final int main_magic_ball_4;
    public static final int main_magic_ball_5;
    public static final int main_oper_event;
    public static final int more_home_normal = 2130837772;
    public static final int more_tools_indicator = 2130837773;
    public static final int notification_common_selector;
    public static final int notify_bar_inside_guide_choise_default = 2130837777;
    public static final int notify_bar_inside_guide_choise_recommend = 2130837778;
    public static final int notify_bar_inside_guide_line = 2130837779;
    public static final int notify_bar_inside_guide_recommand_bg = 2130837780;
    public static final int notify_bar_outer_guide_rubbish = 2130837781;
    /**
     * The notify_center_ toggle icons come in enabled/disable pairs, all blank, with consecutive
     * values set in the static block. For example, notify_center_airplane is 2130837782 and
     * notify_center_airplane_disable is 2130837783.
     */
    public static final int notify_center_airplane;
    public static final int notify_center_airplane_disable;
    public static final int notify_center_auto;
    public static final int notify_center_auto_disable;
    public static final int notify_center_bluetooth;
    public static final int notify_center_bluetooth_disable;
    public static final int notify_center_calculator = 2130837788;
    public static final int notify_center_data;
    /**
     * Spelled disalbe, unlike its siblings. Any reference must use this exact name or it will not
     * compile.
     */
    public static final int notify_center_data_disalbe;
    public static final int notify_center_edit_but_bg = 2130837791;
    public static final int notify_center_flashlight;
    public static final int notify_center_flashlight_disable;
    public static final int notify_center_gps;
    public static final int notify_center_gps_disable;
    public static final int notify_center_indicator_expansion;
    public static final int notify_center_item_press_bg;
    public static final int notify_center_item_selector = 2130837798;
    public static final int notify_center_kingmaster;
    public static final int notify_center_list_article_drag = 2130837800;
    public static final int notify_center_msg_bg = 2130837801;
    public static final int notify_center_msg_bg_empty = 2130837802;
    public static final int notify_center_mute;
    public static final int notify_center_no_disturb = 2130837804;
    public static final int notify_center_qs_brightness = 2130837805;
    public static final int notify_center_qs_brightness_indicator = 2130837806;
    /**
     * The twelve notify_center_qs_icon_ fields are all blank finals with contiguous values,
     * 2130837807 through 2130837818. That run is broken by the inline seekbar thumb at 2130837819
     * before qs_system_setting takes 2130837820.
     */
    public static final int notify_center_qs_icon_ali_pay;
    public static final int notify_center_qs_icon_ali_scan;
    public static final int notify_center_qs_icon_facebook;
    public static final int notify_center_qs_icon_ins;
    public static final int notify_center_qs_icon_messen;
    public static final int notify_center_qs_icon_qq;
    public static final int notify_center_qs_icon_snap;
    public static final int notify_center_qs_icon_whatapp;
    public static final int notify_center_qs_icon_wx;
    public static final int notify_center_qs_icon_wx_friend;
    public static final int notify_center_qs_icon_wx_pay;
    public static final int notify_center_qs_icon_wx_scan;
    public static final int notify_center_qs_seekbar_thumb = 2130837819;
    public static final int notify_center_qs_system_setting;
    public static final int notify_center_ringer;
    public static final int notify_center_rotation;
    public static final int notify_center_rotation_disable;
    public static final int notify_center_setting = 2130837824;
    public static final int notify_center_vibrate;
    public static final int notify_center_wifi;
    public static final int notify_center_wifi_disable;
    /**
     * The floating setting and trash icons each have a normal and a pressed inline value, in the
     * order setting normal, setting pressed, trash normal, trash pressed (2130837829 to
     * 2130837832). The names are spelled noraml.
     */
    public static final int notify_clean_floating_setting_noraml = 2130837829;
    public static final int notify_clean_floating_setting_pressed = 2130837830;
    public static final int notify_clean_floating_trash_noraml = 2130837831;
    public static final int notify_clean_floating_trash_pressed = 2130837832;
    public static final int notify_clean_item_type_bg = 2130837835;
    public static final int notify_clean_list_item_ignore = 2130837836;
    public static final int notify_clean_list_item_reject = 2130837837;
    public static final int notify_list_item_bg_color = 2130837854;
    public static final int notify_theme_add_selector;
    public static final int notify_theme_button_selector = 2130837860;
    public static final int notify_theme_example_bg;
    public static final int notify_theme_new = 2130837862;
    public static final int notifycenter_header_setting = 2130837863;
    public static final int notifycenter_header_theme = 2130837864;
    public static final int oper_event_notice_bg = 2130837865;
    public static final int outer_notification_list_view_divider_shape;
    /**
     * The four pb_ fields are blank and get the consecutive values 2130837868 to 2130837871 from
     * the static block.
     */
    public static final int pb_background;
    public static final int pb_complete_state_selector;
    public static final int pb_error_state_selector;
    public static final int pb_idle_state_selector;
    public static final int pop_set = 2130837873;
    public static final int pop_window_bg;
    public static final int pop_window_menu = 2130837875;
    public static final int prompt_common_popwindow = 2130837882;
    public static final int prompt_permission_dialog_shape = 2130837883;
    public static final int pure_door_main_1 = 2130837884;
    public static final int pure_door_main_2 = 2130837885;
    public static final int radio_button_selector = 2130837898;
    public static final int radio_checked_common = 2130837899;
    public static final int radio_unchecked_common = 2130837900;
    public static final int root_caution = 2130837915;
    public static final int root_get_loading = 2130837916;
    public static final int root_process_full_layer_bg = 2130837918;
    public static final int root_wizard_ku = 2130837921;
    public static final int running_title_button_selector = 2130837925;
    public static final int selector_switcher;
    public static final int setting_background_tab = 2130837932;
    public static final int settings_white_commond = 2130837934;
    public static final int shape_blue_header = 2130837935;
    public static final int shape_default;
    public static final int shape_main_white_bg = 2130837945;
    public static final int shape_main_white_bg_selected = 2130837946;
    /**
     * The two oval-indicator shapes are blank, with values 2130837950 and 2130837951. They sit
     * beside inline switcher shapes whose values skip numbers (2130837952, 2130837954).
     */
    public static final int shape_oval_indicator_normal;
    public static final int shape_oval_indicator_selected;
    public static final int shape_switcher_off = 2130837952;
    public static final int shape_switcher_on = 2130837954;
    public static final int shape_white = 2130837956;
    public static final int shape_white_bg = 2130837957;
    public static final int shape_white_bg_for_km_btn = 2130837958;
    public static final int shape_white_bg_km = 2130837959;
    public static final int shape_white_bg_selected = 2130837960;
    public static final int shape_white_bg_selected_for_km_btn = 2130837961;
    public static final int shape_white_bg_selected_km = 2130837962;
    public static final int shape_white_bg_without_shadow = 2130837963;
    public static final int shape_white_selected = 2130837964;
    public static final int shape_white_selector = 2130837965;
    public static final int simple_popwindow_list_item_bg_selector = 2130837967;
    public static final int simple_popwindow_list_item_default_bg_shape = 2130837968;
    public static final int simple_popwindow_list_item_focus_bg_shape = 2130837969;
    public static final int tabbar_line = 2130837980;
    public static final int tag_system = 2130837982;
    public static final int theme_load = 2130837984;
    public static final int theme_loading;
    public static final int theme_progress_indicator_bg;
    public static final int theme_seekbar_progress = 2130837987;
    public static final int theme_seekbar_thumb_bg = 2130837988;
    public static final int tick_open = 2130837989;
    public static final int title_button_selector = 2130837990;
    /**
     * Declared before white_title_button_selector but with a larger value (2130838026 against
     * 2130838019). under_shadow, declared between them, is 2130838004. Nothing here should be read
     * as sorted by value, and only each field's own number matters.
     */
    public static final int transparent = 2130838026;
    public static final int under_shadow;
    public static final int white_title_button_selector = 2130838019;

    static {
        // The assignments follow the declaration order of the blank fields. Each one only stores a
        // literal, so the order has no effect on the results.
        above_shadow = 2130837507;
        add_default = 2130837521;
        arrow_up_pure_door = 2130837527;
        background_tab = 2130837532;
        below_shadow = 2130837548;
        black_common_more = 2130837550;
        btn_notify_clean_delete_white = 2130837557;
        btn_notify_clean_floating_trash = 2130837559;
        btn_notify_clean_trash = 2130837560;
        checkbox_square_selector = 2130837565;
        common_dialog_button_left_selector = 2130837596;
        common_dialog_button_mid_selector = 2130837598;
        common_dialog_button_right_selector = 2130837600;
        common_light_white_click_bg = 2130837604;
        common_loading_s = 2130837605;
        drop_shadow = 2130837629;
        ic_common_back = 2130837671;
        ic_empty_flaot_notification = 2130837672;
        ic_launcher = 2130837674;
        ic_notifyclean_ongoing_icon_b = 2130837679;
        ic_notifyclean_ongoing_icon_w = 2130837680;
        ic_notifyclean_ticker_icon = 2130837681;
        km_title_button_selector = 2130837715;
        km_white_title_button_selector = 2130837717;
        list_item_bg_selector = 2130837718;
        list_view_divider_padding_shape = 2130837725;
        list_view_divider_shape = 2130837726;
        lock_purify_stop = 2130837730;
        // Together with the inline kill variants (2130837740, 2130837742), these give the km magic
        // balls the run 2130837738 to 2130837742.
        main_km_magic_ball_3 = 2130837738;
        main_km_magic_ball_4 = 2130837739;
        main_km_magic_ball_5 = 2130837741;
        main_magic_ball_3 = 2130837753;
        main_magic_ball_4 = 2130837754;
        main_magic_ball_5 = 2130837755;
        main_oper_event = 2130837756;
        notification_common_selector = 2130837776;
        // The enabled and disable values in each pair are adjacent: auto is 2130837784/2130837785
        // and bluetooth is 2130837786/2130837787. notify_center_calculator (2130837788) is inline
        // and falls between bluetooth and data.
        notify_center_airplane = 2130837782;
        notify_center_airplane_disable = 2130837783;
        notify_center_auto = 2130837784;
        notify_center_auto_disable = 2130837785;
        notify_center_bluetooth = 2130837786;
        notify_center_bluetooth_disable = 2130837787;
        notify_center_data = 2130837789;
        notify_center_data_disalbe = 2130837790;
        notify_center_flashlight = 2130837792;
        notify_center_flashlight_disable = 2130837793;
        notify_center_gps = 2130837794;
        notify_center_gps_disable = 2130837795;
        notify_center_indicator_expansion = 2130837796;
        notify_center_item_press_bg = 2130837797;
        notify_center_kingmaster = 2130837799;
        // 2130837803 falls between the inline msg_bg_empty (2130837802) and the inline no_disturb
        // (2130837804).
        notify_center_mute = 2130837803;
        // The start of the twelve qs icon assignments, 2130837807 to 2130837818, one value per
        // field in declaration order.
        notify_center_qs_icon_ali_pay = 2130837807;
        notify_center_qs_icon_ali_scan = 2130837808;
        notify_center_qs_icon_facebook = 2130837809;
        notify_center_qs_icon_ins = 2130837810;
        notify_center_qs_icon_messen = 2130837811;
        notify_center_qs_icon_qq = 2130837812;
        notify_center_qs_icon_snap = 2130837813;
        notify_center_qs_icon_whatapp = 2130837814;
        notify_center_qs_icon_wx = 2130837815;
        notify_center_qs_icon_wx_friend = 2130837816;
        notify_center_qs_icon_wx_pay = 2130837817;
        notify_center_qs_icon_wx_scan = 2130837818;
        notify_center_qs_system_setting = 2130837820;
        // ringer and the rotation pair take 2130837821 to 2130837823. The inline
        // notify_center_setting fills 2130837824 before vibrate at 2130837825.
        notify_center_ringer = 2130837821;
        notify_center_rotation = 2130837822;
        notify_center_rotation_disable = 2130837823;
        notify_center_vibrate = 2130837825;
        notify_center_wifi = 2130837826;
        notify_center_wifi_disable = 2130837827;
        notify_theme_add_selector = 2130837859;
        notify_theme_example_bg = 2130837861;
        // This divider shape (2130837867) comes just before the pb_ values that follow.
        outer_notification_list_view_divider_shape = 2130837867;
        pb_background = 2130837868;
        pb_complete_state_selector = 2130837869;
        pb_error_state_selector = 2130837870;
        pb_idle_state_selector = 2130837871;
        pop_window_bg = 2130837874;
        // The switcher selector is 2130837930, while its on/off shapes are inline elsewhere
        // (2130837952, 2130837954).
        selector_switcher = 2130837930;
        shape_default = 2130837936;
        shape_oval_indicator_normal = 2130837950;
        shape_oval_indicator_selected = 2130837951;
        theme_loading = 2130837985;
        theme_progress_indicator_bg = 2130837986;
        // The last blank final. A new blank field added to the class needs its own assignment in
        // this block, because a missing one fails compilation with an error that the final is not
        // initialized.
        under_shadow = 2130838004;
    }
}
