/*
 * Activity for the pure settings screen. createPage picks SettingsListPage when Access15 is
 * enabled and PureSettingsPage otherwise. onCreate reports a statistic only in the second case,
 * then sets up ads and shows a full-screen ad.
 */
package com.solviren.master.settings;

import android.os.Bundle;

import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.master.main.ui.AdController;
import com.solviren.masterlib.network.statics.StatsReporter;

public class KmPureSettingActivity extends BaseActivity
{
    AdController ads;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        if (!AccessSettings.isAccess15Enabled(getApplicationContext())) {
            StatsReporter.report(180222);
        }
        super.onCreate(savedInstanceState);
        // The ad controller is created only after super.onCreate. showInterstitial checks for null
        // because ads stays unset until this line.
        ads = new AdController(this);
        ads.initAds(false);
        showInterstitial();
    }

    @Override
    public BasePage createPage()
    {
        BasePage settingsPage = null;
        if (AccessSettings.isAccess15Enabled(getApplicationContext())) {
            settingsPage = new SettingsListPage(this);
        } else {
            settingsPage = new PureSettingsPage(this);
        }

        return settingsPage;
    }

    public void showInterstitial() {
        if (ads != null) {
            ads.displayFullScreenAd();
        }
    }
}
