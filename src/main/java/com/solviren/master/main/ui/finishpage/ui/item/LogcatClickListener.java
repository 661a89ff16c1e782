/*
 * Opens the log screen from the RootLogItem card: each click builds an intent with
 * KMLogcatActivity.newIntent and starts it from the stored context.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solviren.master.main.ui.KMLogcatActivity;

class LogcatClickListener implements View.OnClickListener {
    final Context context;
    final RootLogItem item;

    LogcatClickListener(RootLogItem item, Context context) {
        this.item = item;
        this.context = context;
    }
    @Override
    public void onClick(View v) {
        Intent intent = KMLogcatActivity.newIntent(context, "");
        context.startActivity(intent);
    }
}
