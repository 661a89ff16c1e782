package com.solviren.resources;

import com.kingstudio.purify.R;

/**
 * View ids of the notify-clean settings.
 */
public final class IdResources {
    public static final int analyse_load = R.id.analyse_load;
    public static final int contain_view = R.id.contain_view;
    public static final int list_empty = R.id.list_empty;
    public static final int nc_list_empty_desc = R.id.nc_list_empty_desc;
    public static final int nc_setting_cb_collect = R.id.nc_setting_cb_collect;
    public static final int nc_setting_cb_collectmsg = R.id.nc_setting_cb_collectmsg;
    public static final int nc_setting_cb_normal = R.id.nc_setting_cb_normal;
    public static final int nc_setting_cb_reject = R.id.nc_setting_cb_reject;
    public static final int nc_setting_item_collect = R.id.nc_setting_item_collect;
    public static final int nc_setting_item_collectmsg = R.id.nc_setting_item_collectmsg;
    public static final int nc_setting_item_normal = R.id.nc_setting_item_normal;
    public static final int nc_setting_item_reject = R.id.nc_setting_item_reject;
    public static final int pandora_item_collect_container = R.id.pandora_item_collect_container;
    public static final int pandora_item_collectmsg_container = R.id.pandora_item_collectmsg_container;
    public static final int pandora_item_normal_container = R.id.pandora_item_normal_container;
    public static final int pandora_item_reject_container = R.id.pandora_item_reject_container;
    public static final int progress_bar = R.id.progress_bar;
    public static final int setting_listview = R.id.setting_listview;
    public static final int setting_tabs = R.id.setting_tabs;
    public static final int setting_title_icon = R.id.setting_title_icon;
    public static final int view_pager = R.id.view_pager;

    private IdResources() {
    }
}
