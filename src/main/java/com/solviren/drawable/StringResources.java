package com.solviren.drawable;

import com.kingstudio.purify.R;

/**
 * Strings of the notification cards.
 */
public final class StringResources {
    public static final int firewall_gigabyteShort = R.string.firewall_gigabyteShort;
    public static final int firewall_kilobyteShort = R.string.firewall_kilobyteShort;
    public static final int firewall_megabyteShort = R.string.firewall_megabyteShort;
    public static final int notify_clean = R.string.notify_clean;
    public static final int notify_clean_ad_title_closed = R.string.notify_clean_ad_title_closed;
    public static final int notify_clean_ad_title_no = R.string.notify_clean_ad_title_no;
    public static final int notify_clean_ad_title_yes = R.string.notify_clean_ad_title_yes;
    public static final int notify_clean_battery = R.string.notify_clean_battery;
    public static final int notify_clean_collect_the_following_app = R.string.notify_clean_collect_the_following_app;
    public static final int notify_clean_notify_title_no = R.string.notify_clean_notify_title_no;
    public static final int notify_clean_notify_title_yes = R.string.notify_clean_notify_title_yes;
    public static final int notify_clean_opend = R.string.notify_clean_opend;
    public static final int notify_entrance_battery = R.string.notify_entrance_battery;
    public static final int notify_entrance_memory = R.string.notify_entrance_memory;
    public static final int notify_entrance_notification = R.string.notify_entrance_notification;
    public static final int notify_entrance_storage = R.string.notify_entrance_storage;

    private StringResources() {
    }
}
