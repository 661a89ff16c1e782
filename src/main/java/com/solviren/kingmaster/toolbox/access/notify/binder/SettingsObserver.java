/*
 * Base observer bound to the secure accessibility-services setting. registerObserver stores the
 * resolver and subscribes without descendants; unregisterObserver relies on that stored resolver,
 * so it must follow a register call.
 */
package com.solviren.kingmaster.toolbox.access.notify.binder;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

abstract class SettingsObserver extends ContentObserver {
    ContentResolver resolver;

    SettingsObserver(Handler handler) {
        super(handler);
    }

    void registerObserver(ContentResolver cr) {
        this.resolver = cr;
        this.resolver.registerContentObserver(Settings.Secure.getUriFor("enabled_accessibility_services"), false, this);
    }

    void unregisterObserver() {
        this.resolver.unregisterContentObserver(this);
        this.resolver = null;
    }
}
