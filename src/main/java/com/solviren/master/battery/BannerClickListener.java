/*
 * Answers any banner card click by showing the battery toast and reporting a statistics event. The
 * clicked view and position are ignored, so every card behaves the same.
 */
package com.solviren.master.battery;

import android.view.View;

import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.utils.pm.ToastUtil;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.kingstudio.purify.R;

class BannerClickListener
    implements OnBannerClickListener
{
    final BatteryRepairPage page;

    BannerClickListener(BatteryRepairPage batteryRepairPage)
    {
        page = batteryRepairPage;
    }

    public void onBannerClick(View view, int position)
    {
        ToastUtil.show(AppContextHolder.getResources().getString(R.string.battery_toast));
        StatsReporter.report(382151);
    }
}
