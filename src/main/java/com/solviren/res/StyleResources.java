/*
 * Holds int identifiers for the app's themes and view styles as public static final fields, with
 * no methods or mutable state. Each is a literal-initialized constant variable, so Java copies its
 * value into callers at compile time and accepts it as a switch case label. Changing a value here
 * takes effect in a caller only after that caller is recompiled.
 */
package com.solviren.res;

/**
 * 提供精简版的样式资源
 */
public final class StyleResources
{
    /**
     * Theme is 2131623943, and its variants run Dialog 2131623944, DialogWithAnimation 2131623945,
     * MainActivity 2131623947 and onward to ToolsActivity 2131623957. PopupAnimation sits just
     * below at 2131623942.
     */
    public final static int Theme = 2131623943;

    public final static int Theme_NoBackground = 2131623948;

    //纯净模式的浮窗的入场,退场动画
    public final static int PopupAnimation = 2131623942;
    
    public final static int Theme_RememberCheckBox = 2131623955;

    public final static int Theme_NotifyCleanFloatingTheme = 2131623954;

    public final static int Theme_Dialog = 2131623944;

    public final static int Theme_DialogWithAnimation = 2131623945;

    public final static int Theme_NoTitleAndTransAnimAndTransparent = 2131623951;

    public final static int Theme_NoTitleAndTransAnim = 2131623950;

    public final static int Theme_MainActivity = 2131623947;

    public final static int Theme_ToolsActivity = 2131623957;

    public final static int Theme_NoTitle = 2131623949;

    public final static int Theme_RequestActivityTheme = 2131623956;

    /**
     * activityAnimation and its reverse form are adjacent, at 2131623959 and 2131623960.
     */
    public final static int activityAnimation = 2131623959;

    public final static int activityAnimation_reverse = 2131623960;

    /**
     * The dialog button styles fill 2131623967 to 2131623971: cancel, the base style, then left,
     * middle and right. The dialog title style follows at 2131623972.
     */
    public final static int common_dialog_button_style = 2131623968;

    public final static int common_dialog_button_style_left = 2131623969;

    public final static int common_dialog_button_style_right = 2131623971;

    public final static int common_dialog_button_cancel_style = 2131623967;

    public final static int common_dialog_button_style_middle = 2131623970;

    public final static int common_dialog_title_style = 2131623972;

    public final static int card_comm_style = 2131623962;

    public final static int card_desc_text_style = 2131623964;

    public final static int card_tools_style = 2131623965;

    public final static int card_comm_title_text_style = 2131623963;

    public final static int common_button_style = 2131623966;

    public final static int list_header_bar_style = 2131623991;

    public final static int list_item_checkbox_style = 2131623992;

    public final static int slider_header_title_line_style = 2131624009;

    public final static int slider_header_title_style = 2131624010;

    public final static int access_wizard_view_animation = 2131623958;

    public final static int main_layer_text_style = 2131624000;

    public final static int main_layer_title_text_style = 2131624001;

    public final static int startup_desc_text_style = 2131624011;

    public final static int startup_title_text_style = 2131624012;

    /**
     * The list_item styles fill 2131623993 to 2131623999, just after the header bar and checkbox
     * styles at 2131623991 and 2131623992.
     */
    public final static int list_item_style = 2131623998;

    public final static int list_item_icon_style = 2131623994;

    public final static int list_item_related_style = 2131623996;

    public final static int list_item_icon_container_style = 2131623993;

    public final static int list_item_primary_title_style = 2131623995;

    public final static int list_item_secondary_title_style = 2131623997;

    public final static int list_item_tag_style = 2131623999;

    /**
     * The km_ styles cover 2131623979 to 2131623990: boot buttons and headers first, then card,
     * list item and sub layout styles.
     */
    public final static int km_card_comm_style = 2131623983;

    public final static int km_card_desc_text_style = 2131623984;

    public final static int km_card_title_text_style = 2131623985;

    public final static int km_boot_blue_shadow_button_style = 2131623979;

    public final static int km_boot_empty_blue_shadow_button_style = 2131623980;

    public final static int km_boot_header_data = 2131623981;

    public final static int km_boot_header_no_data = 2131623982;

    public final static int km_list_item_style = 2131623988;

    public final static int km_list_item_primary_title_style = 2131623986;

    public final static int km_list_item_secondary_title_style = 2131623987;

    public final static int text_primary_style = 2131624013;

    public final static int text_secondary_style = 2131624015;

    public final static int text_primary_uninstall_style = 2131624014;

    public final static int boot_popup_window_style = 2131623961;

    public final static int title_bar_style = 2131624017;

    public final static int nc_popwindow_delete_btn_anim_style = 2131624004;

    public final static int main_title2_view_style = 2131624003;

    public final static int main_title2_text_style = 2131624002;

    //通知中心的快捷设置的亮度条
    public final static int notify_center_qs_brightness = 2131624007;
    
    public final static int km_sub_layout_style = 2131623989;
    
    public final static int km_sub_layout_text_view_style = 2131623990;

}
