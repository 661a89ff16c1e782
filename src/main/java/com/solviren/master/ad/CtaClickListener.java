/*
 * Lets the album ad image act as the rendered ad's call-to-action by forwarding its click there.
 * The version check guards callOnClick, which requires API 15.
 */
package com.solviren.master.ad;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;

class CtaClickListener implements View.OnClickListener {
    final AdShowTask task;

    CtaClickListener(AdShowTask task) {
        this.task = task;
    }

    @Override
    @RequiresApi(
            api = 15
    )
    public void onClick(View view) {
        if(Build.VERSION.SDK_INT >= 15) {
            this.task.ctaView.callOnClick();
        }

    }
}
