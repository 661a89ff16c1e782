/*
 * Activity for the general settings screen. createPage returns MainSettingsPage when Access15 is
 * enabled and GeneralSettingsPage otherwise. onCreate sends its statistics only in the second
 * case, before the base class builds the page.
 */
package com.solviren.master.settings;

import android.content.Intent;
import android.os.Bundle;

import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.masterlib.network.statics.StatsReporter;

public class KmGenSettingActivity extends BaseActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        if (!AccessSettings.isAccess15Enabled(getApplicationContext())) {
            StatsReporter.report(180223);

            // The entry type stays 0 when the intent or its extra is missing. Only the value 1
            // sends the extra action report.
            int iEntryType = 0;
            Intent intent = getIntent();
            if (null != intent) {
                iEntryType = intent.getIntExtra("entry_type", 0);
            }
            if (1 == iEntryType) {
                FastReportManager.reportActionData(382210);
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public BasePage createPage()
    {
        BasePage mainSettingsPage = null;
        if (AccessSettings.isAccess15Enabled(getApplicationContext())) {
            mainSettingsPage = new MainSettingsPage(this);
        } else {
            mainSettingsPage = new GeneralSettingsPage(this);
        }

        return mainSettingsPage;
    }

}
