package com.solviren.drawable;

import com.kingstudio.purify.R;

/**
 * Layouts of the notification cards.
 */
public final class LayoutResources {
    public static final int aaaaa0_notify_clean_card = R.layout.aaaaa0_notify_clean_card;
    public static final int aaaaa1_notify_entrance_layout = R.layout.aaaaa1_notify_entrance_layout;
    public static final int accessibility_notification_card = R.layout.accessibility_notification_card;
    public static final int accessibility_notification_card_xiaomi = R.layout.accessibility_notification_card_xiaomi;

    private LayoutResources() {
    }
}
