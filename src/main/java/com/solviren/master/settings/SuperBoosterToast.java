/*
 * Runnable posted by SuperBoosterThread when the service already runs. It shows a toast with
 * duration 0, which is Toast.LENGTH_SHORT, using the page's context and a string resource.
 */
package com.solviren.master.settings;

import android.widget.Toast;

import com.kingstudio.purify.R;

class SuperBoosterToast implements Runnable {
    final SuperBoosterThread thread;

    SuperBoosterToast(SuperBoosterThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        Toast.makeText(this.thread.item.page.getContext(), this.thread.item.page.getResources().getString(R.string.setting_general_super_booster_toast), 0).show();
    }
}
