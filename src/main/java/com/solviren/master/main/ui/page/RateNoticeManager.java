package com.solviren.master.main.ui.page;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Toast;

import com.kingstudio.purify.R;
import com.solviren.kingmaster.utils.MarketUtils;

/**
 * The rating guide: opens the app's market page and shows a notice asking for five stars on top
 * of it. The notice goes when the screen turns off, or when the page that opened it asks with
 * hideIfShowing (e.g. on back).
 */
public class RateNoticeManager {
    private final Activity activity;
    private Toast notice;
    private BroadcastReceiver receiver;

    public RateNoticeManager(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        if (activity == null || !MarketUtils.openAppMarket(activity)) {
            return;
        }
        hideIfShowing();
        notice = Toast.makeText(activity.getApplicationContext(), R.string.score_guide_star_on_store, Toast.LENGTH_LONG);
        notice.show();
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    hideIfShowing();
                }
            };
            activity.getApplicationContext().registerReceiver(receiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        }
    }

    /** Hides the notice; true when it was showing. */
    public boolean hideIfShowing() {
        if (notice == null) {
            return false;
        }
        notice.cancel();
        notice = null;
        return true;
    }

    public void unregisterReceiver() {
        if (receiver != null) {
            try {
                activity.getApplicationContext().unregisterReceiver(receiver);
            } catch (Throwable e) {
            }
            receiver = null;
        }
    }
}
