/*
 * Launches a calendar screen for the header's date and weekday taps, running on the background
 * executor. It prefers an intent from the configured handler factory's provider and otherwise uses
 * the generic calendar-app intent. Any failure is swallowed.
 */
package com.solviren.masterlib.notifycenter.ui.header;

import android.content.Intent;

import com.solviren.masterlib.notifycenter.notifydex.interfaces.HandlerFactory;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.IntentProvider;
import com.solviren.masterlib.notifycenter.notifydex.settings.NotifyManager;

class CalendarOpener implements Runnable {

    final NotifyCenterHeaderLayout header;

    CalendarOpener(NotifyCenterHeaderLayout header) {
        this.header = header;
    }

    @Override
    public void run() {
        try {
            HandlerFactory factory = NotifyManager.getInstance().getHandler();
            // A missing factory or a missing provider leaves the intent null, which selects the
            // fallback below.
            IntentProvider provider = factory == null ? null : factory.createIntentProvider();
            Intent intent = null;
            if (provider != null) {
                intent = provider.getIntent(2);
            }
            if (intent == null) {
                intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_APP_CALENDAR);
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            header.getContext().startActivity(intent);
        } catch (Throwable ignored) {
        }
    }
}
