package com.solviren.kingmaster.toolbox.accessibility.extras;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.solviren.kingmaster.toolbox.accessibility.control.AccessibilityController;

/**
 * Watches, while the user is in the system settings, for the app's accessibility service to be
 * switched on, and then brings the user back to the app (to the given intent, else the app's
 * launch screen). Checks every half second until stopped.
 */
public class AccessTaskHelper {
    private static final long INTERVAL = 500;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Intent returnIntent;
    private boolean running;
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (AccessibilityController.getInstance().isAccessRunning()) {
                running = false;
                Intent intent = returnIntent != null ? returnIntent
                        : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    context.startActivity(intent);
                }
            } else {
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public AccessTaskHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public void start(Intent returnIntent) {
        this.returnIntent = returnIntent;
        stop();
        running = true;
        handler.postDelayed(check, INTERVAL);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(check);
    }
}
