package com.solviren.masterlib.shark.report;

import QQPIM.L.ChannelInfo;
import QQPIM.L.PhoneType;
import QQPIM.L.UserInfo;

import android.content.Context;

/**
 * The device, user and channel descriptions sent with the user-info report.
 */
public class ReportDeviceInfo {
    public static PhoneType getPhoneType() {
        return new PhoneType();
    }

    public static UserInfo getUserInfo(Context context) {
        return new UserInfo();
    }

    public static ChannelInfo getChannelInfo(Context context) {
        return new ChannelInfo();
    }
}
