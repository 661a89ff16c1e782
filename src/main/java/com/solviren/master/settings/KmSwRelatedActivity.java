/*
 * Activity that reports one statistic on each creation, before the base class setup, and shows a
 * RelatedSettingPage as its content.
 */
package com.solviren.master.settings;

import android.os.Bundle;

import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;
import com.solviren.masterlib.network.statics.StatsReporter;

public class KmSwRelatedActivity extends BaseActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        StatsReporter.report(180224);
        super.onCreate(savedInstanceState);

    }

    @Override
    public BasePage createPage()
    {
        return new RelatedSettingPage(this);
    }

}
