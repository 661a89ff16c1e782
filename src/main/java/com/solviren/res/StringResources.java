/*
 * Holds int identifiers for the app's display strings as public static final fields, loosely
 * grouped by feature, with no methods and no mutable state. Each field is set from a literal, so
 * Java treats it as a constant variable: the value is copied into every caller at compile time and
 * can serve as a switch case label. A changed value here reaches a caller only once that caller is
 * recompiled.
 */
package com.solviren.res;

/**
 * 提供精简版的字符串资源
 */
public final class StringResources
{
    /**
     * The accessibility ids are not adjacent (2131165203, 2131165211, 2131165216, 2131165217).
     * Only the two service descriptions sit next to each other, so none can be reached from
     * another by a fixed offset.
     */
    public static final int accessibility_device_admin_description = 2131165203;

    public static final int accessibility_notification_service_name = 2131165211;

    public static final int accessibility_service_description = 2131165216;

    public static final int accessibility_service_description2 = 2131165217;

    /**
     * clearing_app_purity (2131165332) is one above clearing_app (2131165331, declared further
     * down), while clearing_app_memory (2131165940) is far from both, so each clearing text must
     * be named directly.
     */
    public final static int clearing_app_purity = 2131165332; // 正在清理

    public final static int clearing_app_memory = 2131165940;

    /**
     * Values follow alphabetical name order, not declaration order. box, full_screen and
     * full_screen_text take 2131165481 to 2131165483 and this title takes 2131165484. guide_btn
     * sits at 2131165480, with the full-screen open results at 2131165478 and 2131165479.
     */
    public final static int notify_bar_inside_guide_title = 2131165484;

    public final static int notify_bar_inside_guide_box = 2131165481;

    public final static int notify_bar_inside_guide_full_screen = 2131165482;

    public final static int notify_bar_inside_guide_full_screen_text = 2131165483;

    public final static int notify_bar_guide_btn = 2131165480;

    public final static int notify_bar_full_screen_open_failed = 2131165478;

    public final static int notify_bar_full_screen_open_success = 2131165479;

    /**
     * enhance (2131165487) lies below open (2131165488) although it is declared after it, matching
     * alphabetical name order.
     */
    public final static int notify_bar_pur_notice_open = 2131165488;

    public final static int notify_bar_pur_notice_enhance = 2131165487;

    public final static int km_update_bar_title = 2131165392;

    public final static int km_update_bar_content = 2131165391;

    public final static int notify_bar_outer_guide_title = 2131165486;

    public final static int notify_bar_outer_guide_content = 2131165485;

    /**
     * The unit ids run gigabyte 2131165367, kilobyte 2131165368, megabyte 2131165369, which is
     * alphabetical rather than by size. Code choosing a unit must pick the field by name, not add
     * a step to a base id.
     */
    public final static int firewall_gigabyteShort = 2131165367;

    public final static int firewall_megabyteShort = 2131165369;

    public final static int firewall_kilobyteShort = 2131165368;

    public final static int empty_boot_button_clean = 2131165944;

    public final static int empty_boot_button_failed = 2131165945;

    public final static int empty_boot_button_success = 2131165946;

    // 优化评级
    public final static int opt_status_very_good = 2131165579;

    /**
     * With opt_status_very_good above, the ratings run bad 2131165577, good 2131165578, very_good
     * 2131165579. That order is alphabetical, so comparing two of these ids says nothing about
     * which rating is higher.
     */
    public final static int opt_status_good = 2131165578;

    public final static int opt_status_bad = 2131165577;

    /**
     * The pre-score texts are split: title (2131165657) and button (2131165652) here, and the two
     * content ids and feedback title (2131165653, 2131165654, 2131165656) further down.
     */
    public static final int pure_pre_score_title = 2131165657;

    public static final int pure_pre_score_button = 2131165652;

    public static final int unroot_main_running_apps = 2131165882;

    public static final int default_appname = 2131165337; // 未获得app_name时显示的名称

    public static final int auto_kill_a_moment_ago = 2131165250;

    public static final int auto_kill_toast_save_ram = 2131165252;

    public static final int auto_kill_toast_stop_apps = 2131165253;

    public static final int notification_opening = 2131165477;

    // auto purify dialog
    public static final int purify_note_auto = 2131165665;

    public static final int double_click_to_cancel = 2131165342;

    public static final int remember_label = 2131165677;

    public static final int theme_cancel = 2131165808;

    public static final int theme_done = 2131165809;

    public static final int access_wizard_view_main_text = 2131165196;

    public static final int access_notify_open_title = 2131165195;

    public static final int access_notify_open_content = 2131165194;

    public static final int km_start_up_adblock = 2131165960;

    public static final int km_start_up_adblock_subdesc = 2131165961;

    public static final int image = 2131165389;

    public static final int permission_btn_open = 2131165583;

    /**
     * The five main-screen tips fill 2131165592 to 2131165596 with no gap, first_day through
     * third.
     */
    public static final int procwall_for_main_tip_first_day = 2131165592;

    public static final int procwall_for_main_tip_first_huor = 2131165593;

    public static final int procwall_for_main_tip_first_running = 2131165594;

    public static final int procwall_for_main_tip_second = 2131165595;

    public static final int procwall_for_main_tip_third = 2131165596;

    public static final int procwall_setting_notification_tips = 2131165630;

    public static final int procwall_setting_notification_title = 2131165631;

    public static final int procwall_log_date_format = 2131165602;

    public static final int procwall_setting_dialog_title = 2131165617;

    public static final int procwall_setting_dialog_item_collect_text = 2131165615;

    public static final int procwall_setting_dialog_item_hijack_text = 2131165616;

    public static final int procwall_dialog_close = 2131165591;

    public static final int logcat_continue_clean = 2131165399;

    public static final int logcat_continue_clean_default_txt = 2131165400;

    /**
     * The list ids fill 2131165584 to 2131165590 without gaps, with every plain clean_list id
     * below every white_list id, although they are declared in a different order.
     */
    public static final int procwall_clean_white_list_title = 2131165589;

    public static final int procwall_clean_list_title = 2131165587;

    public static final int procwall_clean_white_list_add = 2131165588;

    public static final int procwall_clean_list_add = 2131165584;

    public static final int procwall_clean_list_remove = 2131165586;

    public static final int procwall_clean_white_subtile_text = 2131165590;

    public static final int procwall_clean_list_empty_info = 2131165585;

    public final static int app_wait_for_clear = 2131165246;

    /**
     * Each note has a _manual variant declared further down. fuzzy, fuzzy_manual, precise and
     * precise_manual run 2131165598 to 2131165601, so automatic and manual forms are separate ids.
     */
    public static final int procwall_log_collection_note_fuzzy = 2131165598;

    public static final int procwall_log_collection_note_precise = 2131165600;

    public final static int setting = 2131165744;

    public final static int update_positive_btn = 2131165898;

    public final static int update_negtive_btn = 2131165897;

    public final static int update_tittle = 2131165899;

    public final static int setting_updating_new_version = 2131165789;

    public final static int version_update_btn_install = 2131165901;

    public final static int downloading = 2131165344;

    public final static int logcat_hour = 2131165408;

    public final static int logcat_minute = 2131165409;

    public static final int logcat_day = 2131165401;

    /**
     * The ten scrolling texts follow alphabetical name order. _10 is 2131165910, between _1
     * (2131165909) and _2 (2131165911), and _2 to _9 continue to 2131165918. The id for text n
     * therefore cannot be computed as a base plus n and must be looked up by field.
     */
    public static final int main_text_scrolling_1 = 2131165909;

    public static final int main_text_scrolling_2 = 2131165911;

    public static final int main_text_scrolling_3 = 2131165912;

    public static final int main_text_scrolling_4 = 2131165913;

    public static final int main_text_scrolling_5 = 2131165914;

    public static final int main_text_scrolling_6 = 2131165915;

    public static final int main_text_scrolling_7 = 2131165916;

    public static final int main_text_scrolling_8 = 2131165917;

    public static final int main_text_scrolling_9 = 2131165918;

    public static final int main_text_scrolling_10 = 2131165910;

    public static final int main_layer_card_notify_title = 2131165429;

    public static final int without_unreading_notify = 2131165903;

    public static final int speed_up = 2131165796;

    public static final int card_more_tools_text = 2131165328;

    public static final int backup_unselect_all = 2131165258;

    public static final int backup_select_all = 2131165255;

    public static final int backup_selected_num_format = 2131165257;

    public static final int backup_selected = 2131165256;

    /**
     * The five repackage dialog ids fill 2131165236 to 2131165240: content, exit_btn,
     * redownload_btn, then nomore_tips before title.
     */
    public static final int anti_repackage_dialog_content = 2131165236;

    public static final int anti_repackage_dialog_redownload_btn = 2131165238;

    public static final int anti_repackage_dialog_exit_btn = 2131165237;

    public static final int anti_repackage_dilog_title = 2131165240;

    public static final int anti_repackage_dilog_nomore_tips = 2131165239;

    public static final int setting_notify_style_setting = 2131165762;

    public static final int notify_clean_indro_suppression_desc = 2131165532;

    public static final int notify_clean_indro_suppression = 2131165531;

    public static final int notify_clean_indro_auto_sort_desc = 2131165530;

    public static final int notify_clean_indro_auto_sort = 2131165529;

    public static final int notify_center_style_individuality_text = 2131165517;

    public static final int notify_center_style_simple_text = 2131165518;

    public static final int notify_center_style_header_text = 2131165516;

    public static final int cancel_to_jump = 2131165326;

    public final static int uninstall_title_from_qqpimsecure = 2131165864;

    public final static int pro_wall_float_no_apps_toast = 2131165971;

    public final static int setting_pure_engine_is_stoped = 2131165766;

    public final static int particle_purify = 2131165970;

    public final static int clearing_app = 2131165331;// 清理

    public final static int notify_center_normal_notification = 2131165493;// 普通通知

    public final static int notify_center_function_notification = 2131165492;// 功能通知

    public final static int notify_center_quick_settings_system = 2131165509;// 快捷设置

    public final static int notify_center_quick_settings_air_plane = 2131165496;// 飞行模式

    public final static int notify_center_quick_settings_auto_brightness = 2131165497;// 自动亮度

    public final static int notify_center_quick_settings_blue_tooth = 2131165498;// 蓝牙

    public final static int notify_center_quick_settings_completed = 2131165499;// 完成

    public final static int notify_center_quick_settings_edit = 2131165500;// 快捷设置编辑

    public final static int notify_center_quick_settings_gps = 2131165502;// GPS

    public final static int notify_center_quick_settings_mobile_data = 2131165503;// 移动数据

    public final static int notify_center_quick_settings_ringer = 2131165504;// 铃声

    public final static int notify_center_quick_settings_ringer_shake = 2131165505;// 震动

    public final static int notify_center_quick_settings_ringer_slient = 2131165506;// 静音

    public final static int notify_center_quick_settings_rotation_auto = 2131165507;// 自动旋转

    public final static int notify_center_quick_settings_rotation_portrait = 2131165508;// 竖屏

    public final static int notify_center_quick_settings_wifi = 2131165511;// WIFI

    public final static int notify_center_click_to_see = 2131165490;// 点击查看

    public final static int notify_center_enable = 2131165491;// 开启

    public final static int notify_center_not_support = 2131165494;// 不支持所查看的功能

    public final static int notify_center_quick_flashlight = 2131165495;// 手电

    /**
     * notify_center_quick_settings_system (2131165509) and this title (2131165510) carry the same
     * label comment, as do the edit pair at 2131165500 and 2131165501. They remain distinct ids,
     * so using one in place of the other looks up a different string.
     */
    public final static int notify_center_quick_settings_title = 2131165510;// 快捷设置

    public final static int notify_center_quick_settings_edit_title = 2131165501;// 快捷设置编辑

    public final static int notify_center_trash_clean = 2131165520;// 垃圾清理

    public final static int notify_celan_unit_kuan = 2131165489;

    public final static int notify_clean_setting_title = 2131165543;

    /**
     * These four setting types run collect, collectmsg, normal, reject over 2131165512 to
     * 2131165515. The parallel notify_clean_setting_type_ set below uses 2131165548 to 2131165551,
     * so the two sets are not interchangeable.
     */
    public final static int notify_center_setting_type_normal = 2131165514;

    public final static int notify_center_setting_type_reject = 2131165515;

    public final static int notify_center_setting_type_collectmsg = 2131165513;

    public final static int notify_center_setting_type_collect = 2131165512;

    public final static int notify_center_style_swtich_failed = 2131165519;

    public final static int notify_header_date_format = 2131165561;

    public final static int app_name = 2131165242; // 应用名称

    public final static int app_name_smart = 2131165243;

    public final static int notify_entrance_storange = 2131165559; // 空间不足

    /**
     * This field and notify_entrance_storange above share a label comment but hold different ids,
     * 2131165904 and 2131165559. Each caller gets whichever string its field names.
     */
    public final static int notify_entrance_storage = 2131165904; // 空间不足

    public final static int notify_entrance_notification = 2131165557; // 未读通知

    public final static int system = 2131165804; // 系统

    public final static int notify_entrance_battery = 2131165555; // 当前电量

    public final static int notify_entrance_memory = 2131165556; // 剩余内存

    public final static int notify_clean_opend = 2131165537;

    public final static int notify_clean_box = 2131165522;

    public final static int notify_clean_ongoing = 2131165536;

    public final static int open_notify_clean_failure = 2131165569;

    public final static int notify_clean_msg_ignore = 2131165533;

    public final static int notify_clean_msg_reject = 2131165534;

    public final static int notify_clean_empty_reject_notification = 2131165527;

    public final static int notify_clean_empty_collect_notification = 2131165525;

    public final static int notify_clean_empty_normal_notification = 2131165526;

    /**
     * Each yes/no title pair puts no just below yes: notify at 2131165924 and 2131165925, ad at
     * 2131165920 and 2131165921. ad_title_closed (2131165919) is a third ad state, and battery and
     * logo_title take 2131165922 and 2131165923 between the pairs.
     */
    public final static int notify_clean_notify_title_yes = 2131165925;

    public final static int notify_clean_notify_title_no = 2131165924;

    public final static int notify_clean_ad_title_yes = 2131165921;

    public final static int notify_clean_ad_title_no = 2131165920;
    
    public final static int notify_clean_battery = 2131165922;
    
    public final static int notify_clean_logo_title = 2131165923;

    public final static int notify_clean_ad_title_closed = 2131165919;

    public final static int notification_open_failed = 2131165474;

    public final static int notification_open_success = 2131165475;

    public final static int notification_open_try_again = 2131165476;

    public final static int open_proc_wall_failure = 2131165570;


    // 通用
    public final static int ok = 2131165567;

    /**
     * purify_note (2131165664) sits one below purify_note_auto (2131165665), declared near the
     * top. The two notes are separate ids.
     */
    public final static int purify_note = 2131165664;

    public final static int procwall_log_collection_note_precise_manual = 2131165601;

    public final static int procwall_log_collection_note_fuzzy_manual = 2131165599;

    public final static int cancle = 2131165327;

    public final static int allow_label = 2131165235;

    public final static int deny_label = 2131165339;

    public final static int authorize = 2131165249;

    // 纯净模式的初始界面的文字提示
    public final static int particle_init_purify = 2131165967;

    // 纯净模式初始化提示
    public final static int particle_pure_mode_init = 2131165968;

    // 纯净模式正在优化提示
    public final static int particle_pure_mode_purifing = 2131165969;

    // 通知设置 状态切换失败时的提示
    public static final int notify_style_switch_fail = 2131165565;

    /**
     * With the entries around it, the notify setting ids cover 2131165562 to 2131165566 in the
     * order analzing, has_open, show_result, switch fail, switch success.
     */
    public static final int notify_setting_has_open = 2131165563;

    // 通知设置 正在分析当前用户的通知数据
    public static final int notify_setting_analzing = 2131165562;

    // 通知设置 切换成功后的提示
    public static final int notify_style_switch_success = 2131165566;

    public static final int notify_setting_show_result = 2131165564;

    /**
     * The five theme ids, change_failed through ten_most, fill 2131165962 to 2131165966 without
     * gaps.
     */
    public static final int notify_theme_change_failed = 2131165962; // 换肤失败

    public static final int notify_theme_loading_text = 2131165963;

    public static final int notify_theme_seekbar_alpha_text = 2131165964;

    public static final int notify_theme_seekbar_blur_text = 2131165965;

    public static final int notify_theme_ten_most = 2131165966;

    /**
     * Within each page the values run main, new_ver main, new_ver sub, sub: 2131165640 to
     * 2131165643 for page one and 2131165644 to 2131165647 for page two. The new_ver ids therefore
     * sit between a page's main and sub ids.
     */
    public static final int pure_door_page_one_main_text = 2131165640;

    public static final int pure_door_page_one_sub_text = 2131165643;

    public static final int pure_door_page_two_main_text = 2131165644;

    public static final int pure_door_page_two_sub_text = 2131165647;

    public static final int pure_door_page_one_new_ver_main_text = 2131165641;

    public static final int pure_door_page_one_new_ver_sub_text = 2131165642;

    public static final int pure_door_page_two_new_ver_main_text = 2131165645;

    public static final int pure_door_page_two_new_ver_sub_text = 2131165646;

    public static final int refresh_current_page = 2131165676;

    public static final int pure_pre_score_content_one = 2131165653;

    public static final int pure_pre_score_content_two = 2131165654;

    public static final int pure_pre_score_feedback_title = 2131165656;

    /**
     * The eight setting_pure_notification ids fill 2131165770 to 2131165777, including sticky and
     * tips, which are declared after the guide pop ids.
     */
    public final static int setting_pure_notification = 2131165770;

    public final static int setting_pure_notification_auto = 2131165771;

    public final static int setting_pure_notification_open = 2131165773;

    public final static int setting_pure_notification_open_failed = 2131165774;

    public final static int setting_pure_notification_stop = 2131165776;

    public final static int setting_pure_notification_notice = 2131165772;

    // 纯净模式引导pop窗口
    public static final int puremode_guide_pop_btn_text = 2131165661;

    public static final int puremode_guide_pop_content_text = 2131165662;

    public static final int puremode_guide_pop_title = 2131165663;

    public final static int setting_pure_notification_tips = 2131165777;

    public final static int setting_pure_notification_sticky = 2131165775;

    // get root 无法取消弹窗
    public final static int root_get_cancel_dialog_title = 2131165696;

    /**
     * With the title above, the cancel dialog ids run continue 2131165693, exit 2131165694, msg
     * 2131165695, title 2131165696. root_get_msg_init and root_get_temproot_init follow at
     * 2131165697 and 2131165698.
     */
    public final static int root_get_cancel_dialog_msg = 2131165695;

    public final static int root_get_cancel_dialog_continue = 2131165693;

    public final static int root_get_cancel_dialog_exit = 2131165694;

    public final static int KingMaster = 2131165185;

    public final static int root_wizard_check = 2131165979;

    public final static int root_wizard_download_fail_try = 2131165980;

    public final static int root_wizard_download_process = 2131165981;

    public final static int root_wizard_installing = 2131165982;

    /**
     * The tip2 pieces run end 2131165983, mid 2131165984, start 2131165985, the reverse of
     * start-mid-end, so their values imply no reading order.
     */
    public final static int root_wizard_solviren_tip2_end = 2131165983;

    public final static int root_wizard_solviren_tip2_mid = 2131165984;

    public final static int root_wizard_solviren_tip2_start = 2131165985;

    public final static int root_get_msg_init = 2131165697;

    /**
     * These six are not alphabetical: get_now 2131165701, hint_title 2131165702, hold_on
     * 2131165703, solviren_tip1 2131165704, open_now 2131165705, prompt 2131165706.
     */
    public static final int root_wizard_hint_title = 2131165702;

    public static final int root_wizard_prompt = 2131165706;

    public static final int root_wizard_solviren_tip1 = 2131165704;

    public static final int root_wizard_hold_on = 2131165703;

    public static final int root_wizard_get_now = 2131165701;

    public static final int root_wizard_open_now = 2131165705;

    public static final int root_get_temproot_init = 2131165698;

    public static final int notify_clean = 2131165521;

    public static final int notify_clean_pkg_ignore = 2131165538;

    public static final int notify_clean_indro = 2131165528;

    public static final int notify_clean_collected = 2131165524;

    public static final int notify_clean_setting_page_desc = 2131165542;

    public static final int notify_clean_collect_the_following_app = 2131165523;

    public static final int notify_clean_normal = 2131165535;

    /**
     * The header ids collect, normal, reject take 2131165539 to 2131165541. The changed ids
     * collect, collect_msg, normal, reject take 2131165544 to 2131165547, and the remind ids take
     * 2131165552 to 2131165554.
     */
    public static final int notify_clean_setting_header_reject = 2131165541;

    public static final int notify_clean_setting_header_collect = 2131165539;

    public static final int notify_clean_setting_header_normal = 2131165540;

    public static final int notify_clean_setting_type_reject = 2131165551;

    public static final int notify_clean_setting_type_collectmsg = 2131165549;

    public static final int notify_clean_setting_type_collect = 2131165548;

    public static final int notify_clean_setting_type_normal = 2131165550;

    public static final int notify_clean_setting_type_remind_reject = 2131165554;

    public static final int notify_clean_setting_type_remind_collect = 2131165552;

    public static final int notify_clean_setting_type_remind_normal = 2131165553;

    public static final int notify_clean_setting_type_changed_reject = 2131165547;

    public static final int notify_clean_setting_type_changed_collect = 2131165544;

    public static final int notify_clean_setting_type_changed_collect_msg = 2131165545;

    public static final int notify_clean_setting_type_changed_normal = 2131165546;

    public static final int adblock_open_failed = 2131165231;
}
