/*
 * Launches a clock screen for the header's time tap, running on the background executor. It
 * prefers the handler factory provider's intent for key 1, then falls back to the header's probe
 * of installed clock activities. It does nothing when both are null, and any failure is swallowed.
 */
package com.solviren.masterlib.notifycenter.ui.header;

import android.content.Intent;

import com.solviren.masterlib.notifycenter.NotifyCenterManager;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.HandlerFactory;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.IntentProvider;
import com.solviren.masterlib.notifycenter.notifydex.settings.NotifyManager;

class ClockOpener implements Runnable {

    final NotifyCenterHeaderLayout header;

    ClockOpener(NotifyCenterHeaderLayout header) {
        this.header = header;
    }

    @Override
    public void run() {
        try {
            HandlerFactory factory = NotifyManager.getInstance().getHandler();
            IntentProvider provider = factory == null ? null : factory.createIntentProvider();
            Intent intent = null;
            if (provider != null) {
                intent = provider.getIntent(1);
            }
            if (intent == null) {
                intent = header.getClockIntent();
            }

            // Unlike the calendar path, NotifyCenterManager.show() is called only after
            // startActivity returns without throwing.
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                header.getContext().startActivity(intent);
                NotifyCenterManager.show();
            }
        } catch (Throwable ignored) {
        }
    }
}
