/*
 * Maps animation names to fixed int identifiers through public static final fields. The class has
 * no methods and no mutable state, so reading a field is the only way to use it. Each field is a
 * constant variable set by a literal, so the Java compiler copies its value into every class that
 * reads it, and a changed number here has no effect there until those classes are recompiled.
 * Values strictly increase in declaration order, from 2130968578 to 2130968639, and no two fields
 * share a value.
 */
package com.solviren.sdkuninstall;

public final class AnimResources {

    public static final int button_fade_in = 2130968578;

    public static final int checking_root_text_fade_out = 2130968579;

    public static final int device_text_fade_out = 2130968580;

    public static final int diffuse_from_middle = 2130968581;

    public static final int diffuse_to_middle = 2130968582;

    public static final int done_img_fade_in = 2130968583;

    public static final int enlarge_inner_circle = 2130968584;

    public static final int fade_in = 2130968585;

    public static final int fade_in_large_circle = 2130968586;

    public static final int fade_out = 2130968587;

    public static final int fade_out_circle_large = 2130968588;

    /**
     * grow_from_middle is 7 above fade_out_circle_large (2130968595 minus 2130968588), so the
     * values are not contiguous and an identifier cannot be derived from its neighbour by adding
     * one.
     */
    public static final int grow_from_middle = 2130968595;

    public static final int inner_circle_fade_in = 2130968596;

    public static final int inner_circle_fade_out = 2130968597;

    public static final int light_fade_in = 2130968598;

    public static final int light_fade_out = 2130968599;

    public static final int light_rotate = 2130968600;

    public static final int list_item_anim = 2130968601;

    public static final int lock_fade_out = 2130968602;

    /**
     * The three logcat_ values run consecutively from 2130968603 to 2130968605, but that order
     * comes only from the literals, so code should name each field rather than count from the
     * first.
     */
    public static final int logcat_enter_in = 2130968603;

    public static final int logcat_exit_out = 2130968604;

    public static final int logcat_not_change = 2130968605;

    public static final int narrow_inner_circle = 2130968606;

    public static final int nc_delete_btn_hide = 2130968607;

    public static final int nc_delete_btn_show = 2130968608;

    public static final int progress_rotation_anim = 2130968609;

    public static final int recommend_panel_pop_down = 2130968610;

    public static final int recommend_panel_popup = 2130968611;

    public static final int root_failed_layout_fade_in = 2130968612;

    public static final int root_failed_layout_fade_out = 2130968613;

    public static final int root_rotation_anim = 2130968614;

    public static final int root_text_fade_in = 2130968615;

    public static final int root_text_fade_out = 2130968616;

    public static final int root_tip_panel_fly_away = 2130968617;

    public static final int root_tip_panel_fly_in = 2130968618;

    public static final int rooted_text_fade_in = 2130968619;

    public static final int rooting_fade_in = 2130968620;

    public static final int rooting_fade_out = 2130968621;

    public static final int rooting_fade_out2 = 2130968622;

    public static final int shortcut_onekey = 2130968623;

    public static final int shrink_to_middle = 2130968624;

    public static final int slide_in_bottom = 2130968625;

    public static final int slide_left_in = 2130968626;

    public static final int slide_left_out = 2130968627;

    public static final int slide_right_in = 2130968628;

    public static final int slide_right_out = 2130968629;

    public static final int theme_select_fade_in = 2130968630;

    /**
     * The step here is 3, from theme_select_fade_in at 2130968630 to 2130968633.
     */
    public static final int unroot_text_fade_in = 2130968633;

    public static final int unroot_text_fade_out = 2130968634;

    public static final int window_hide_anim = 2130968635;

    public static final int window_show_anim = 2130968636;

    public static final int zoom_in_circle_large = 2130968637;

    public static final int zoom_in_circle_larger = 2130968638;

    public static final int zoom_in_circle_largest = 2130968639;
}
