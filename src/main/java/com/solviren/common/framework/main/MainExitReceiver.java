package com.solviren.common.framework.main;

import android.content.Intent;

import com.solviren.common.app.KApplication;

/**
 * Asks the app's main screens to close: sends ACTION_EXIT to the app's own receivers.
 */
public final class MainExitReceiver {
    public static final String ACTION_EXIT = "com.solviren.master.ACTION_MAIN_EXIT";

    private MainExitReceiver() {
    }

    public static void requestExit() {
        Intent intent = new Intent(ACTION_EXIT);
        intent.setPackage(KApplication.getAppContext().getPackageName());
        KApplication.getAppContext().sendBroadcast(intent);
    }
}
