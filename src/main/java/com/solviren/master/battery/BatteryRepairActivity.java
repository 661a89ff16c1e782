/*
 * Hosts the battery repair page, reports which entry point opened it and shows a full-screen ad on
 * creation. createIntent builds the launch intent with the entry code under "extra_entry", and
 * onCreate reads it back and reports it. onCreate then sets up the AdController before calling
 * showInterstitial, which does nothing while ads is null.
 */
package com.solviren.master.battery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.master.main.ui.AdController;

public class BatteryRepairActivity extends BaseActivity
{

    AdController ads;

    public BatteryRepairActivity()
    {
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        Intent intent = getIntent();
        // A missing extra reads as 0, which reportEntry ignores.
        reportEntry(intent.getIntExtra("extra_entry", 0));
        ads = new AdController(this);
        ads.initAds(true);
        showInterstitial();
    }

    public BasePage createPage()
    {
        return new BatteryRepairPage(this);
    }

    public static Intent createIntent(Context context, int entry)
    {
        Intent intent = new Intent();
        intent.setClass(context, BatteryRepairActivity.class);
        intent.putExtra("extra_entry", entry);
        return intent;
    }

    private void reportEntry(int entry)
    {
        // Entry codes 1 and 2 each report their own event id; any other value reports nothing.
        if(entry == 1)
            FastReportManager.reportActionData(382182);
        else
        if(entry == 2)
            FastReportManager.reportActionData(382176);
    }

    public void showInterstitial()
    {
        if(ads != null)
            ads.displayFullScreenAd();
    }

}
