package com.solviren.master.main.ui.page.layer;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.kingstudio.purify.R;

class AccessibilityStateTask implements Runnable {
    final AccessibilityCheckTask parent;
    final boolean access;
    AccessibilityStateTask(AccessibilityCheckTask parent, boolean access){
        this.parent = parent;
        this.access = access;
    }
    @Override
    public void run() {
        // The icon shows as enabled only while accessibility is running.
        int res;
        if(access)
            res = R.drawable.super_booster_mark_enabled;
        else
            res = R.drawable.super_booster_mark_disabled;
        parent.layer.superMarkView.setImageResource(res);
        boolean run = parent.layer.runningChecker.shouldShowMarkGuide();
        parent.layer.superMarkView.clearAnimation();

        // The blink hint plays at most three times. It is skipped once counted out or while access is running.
        if(run || access)
        {
            parent.layer.superMarkView.clearAnimation();
            return;
        }
        // Fades from 0.1 to 1.0 alpha over 1000 ms and back, repeating until cleared.
        AlphaAnimation aa = new AlphaAnimation((float) 0.1, 1.0f);
        aa.setDuration(1000);
        aa.setRepeatMode(Animation.REVERSE);
        aa.setRepeatCount(-1);
        parent.layer.superMarkView.startAnimation(aa);
        // Counted right after it starts; later checks skip it once the count is full.
        parent.layer.runningChecker.incrementMarkCount();
        FastReportManager.reportActionData(382169);
    }
}
