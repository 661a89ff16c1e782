/*
 * Turns report intents into uploads: a soft-usage action runs a SoftUsageReportTask on the
 * background executor, and a soft-list action submits the list at once with a ReportTimeCallback
 * that records the time of a successful upload. Intents that are null, lack an action or carry
 * another action are ignored.
 */
package com.solviren.kingmaster.network.report.receiver;

import QQPIM.L.PhoneType;
import QQPIM.L.ReqSoftReportInfo;
import QQPIM.L.UserInfo;

import android.content.Intent;
import android.text.TextUtils;

import com.solviren.common.filesystem.storage.event.StorageEventBus;
import com.solviren.common.thread.BackgroundExecutor;

import java.util.List;

import lanlalin.module.network.shark.stats.StatsSubmitManager;

public class ReportIntentHandler
{
    public static void dispatchReport(Intent intent)
    {
        if (intent == null) return;
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) return;

        if ("com.solviren.shark.service.ACTION_SOFTUSAGE_REPORT".equals(action))
        {
            // A missing extra yields a null list and an emid of 0, which are passed on as they
            // are.
            List list = (List) intent.getSerializableExtra("extras_softusage_sui");
            int emid = intent.getIntExtra("extras_softusage_emid", 0);
            StorageEventBus.init();
            BackgroundExecutor.execute(new SoftUsageReportTask(list, emid));
        }
        else if ("com.solviren.shark.service.ACTION_SOFTLIST_REPORT".equals(action))
        {
            ReqSoftReportInfo reqSoftReportInfo = (ReqSoftReportInfo) intent.getSerializableExtra("extras_softlist_info");
            PhoneType phoneType = (PhoneType) intent.getSerializableExtra("extras_softlist_phonetype");
            UserInfo userInfo = (UserInfo) intent.getSerializableExtra("extras_softlist_userinfo");
            StatsSubmitManager.getInstance().submitSoftList(phoneType, userInfo, reqSoftReportInfo, new ReportTimeCallback());
        }
    }
}
