/*
 * Observer that, on each change it is told of, asks for a card refresh by dispatching a bundle
 * flagged key_update.
 */
package com.solviren.kingmaster.toolbox.access.notify.binder;

import android.os.Bundle;
import android.os.Handler;

final class NotifyObserver extends SettingsObserver {
    NotifyObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Bundle extras = new Bundle();
        extras.putBoolean("key_update", true);
        NotifyMonitor.dispatchTask(extras);
    }
}
