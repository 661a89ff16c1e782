package com.solviren.drawable;

import com.kingstudio.purify.R;

/**
 * View ids of the notification cards.
 */
public final class IdResources {
    public static final int ad_count = R.id.ad_count;
    public static final int ad_img = R.id.ad_img;
    public static final int ad_layout = R.id.ad_layout;
    public static final int ad_title = R.id.ad_title;
    public static final int battery_layout = R.id.battery_layout;
    public static final int battery_title = R.id.battery_title;
    public static final int battery_warning = R.id.battery_warning;
    public static final int entrance_container_battery = R.id.entrance_container_battery;
    public static final int entrance_container_memory = R.id.entrance_container_memory;
    public static final int entrance_container_notify = R.id.entrance_container_notify;
    public static final int entrance_container_setting = R.id.entrance_container_setting;
    public static final int entrance_container_storage = R.id.entrance_container_storage;
    public static final int entrance_content_battery_low = R.id.entrance_content_battery_low;
    public static final int entrance_content_battery_normal = R.id.entrance_content_battery_normal;
    public static final int entrance_content_memory = R.id.entrance_content_memory;
    public static final int entrance_content_notify = R.id.entrance_content_notify;
    public static final int entrance_content_storage = R.id.entrance_content_storage;
    public static final int entrance_icon_battery = R.id.entrance_icon_battery;
    public static final int entrance_icon_memory = R.id.entrance_icon_memory;
    public static final int entrance_icon_notify = R.id.entrance_icon_notify;
    public static final int entrance_title_battery = R.id.entrance_title_battery;
    public static final int entrance_title_memory = R.id.entrance_title_memory;
    public static final int entrance_title_notify = R.id.entrance_title_notify;
    public static final int entrance_title_storage = R.id.entrance_title_storage;
    public static final int logo_layout = R.id.logo_layout;
    public static final int logo_title = R.id.logo_title;
    public static final int nc_style_big_icon = R.id.nc_style_big_icon;
    public static final int nc_style_icon1 = R.id.nc_style_icon1;
    public static final int nc_style_icon2 = R.id.nc_style_icon2;
    public static final int nc_style_icon3 = R.id.nc_style_icon3;
    public static final int nc_style_icon4 = R.id.nc_style_icon4;
    public static final int nc_style_icon5 = R.id.nc_style_icon5;
    public static final int nc_style_icon6 = R.id.nc_style_icon6;
    public static final int nc_style_text = R.id.nc_style_text;
    public static final int nc_style_title = R.id.nc_style_title;
    public static final int notify_count = R.id.notify_count;
    public static final int notify_layout = R.id.notify_layout;
    public static final int notify_title = R.id.notify_title;
    public static final int title_count = R.id.title_count;
    public static final int title_count_bg = R.id.title_count_bg;

    private IdResources() {
    }
}
