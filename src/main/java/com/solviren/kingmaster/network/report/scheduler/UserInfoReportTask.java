/*
 * Gathers phone type, user info and channel info for the app context and submits them in one user
 * info report; ReportFlagCallback records a success so DailyReportManager stops scheduling this
 * task.
 */
package com.solviren.kingmaster.network.report.scheduler;

import QQPIM.L.ChannelInfo;
import QQPIM.L.PhoneType;
import QQPIM.L.UserInfo;

import android.content.Context;

import com.solviren.common.app.KApplication;
import com.solviren.masterlib.shark.report.ReportDeviceInfo;

import lanlalin.module.network.shark.stats.StatsSubmitManager;

final class UserInfoReportTask implements Runnable
{
    @Override
    public void run()
    {
        Context context = KApplication.getAppContext();
        PhoneType phoneType = ReportDeviceInfo.getPhoneType();
        UserInfo userInfo = ReportDeviceInfo.getUserInfo(context);
        ChannelInfo channelInfo = ReportDeviceInfo.getChannelInfo(context);
        StatsSubmitManager.getInstance().submitUserInfo(phoneType, userInfo, channelInfo, new ReportFlagCallback(this));
    }
}
