package com.solviren.kingmaster.awake.matcher;

import android.text.TextUtils;

import com.solviren.kingmaster.awake.cloud.CloudAppInfo;
import com.solviren.master.main.puremode.service.log.PureModeLog;

import java.util.List;

/**
 * Tells whether a wake of the purify log (its first package woke its second) is one that the
 * cloud list expects.
 */
public class AwakeMatcher {

    public static boolean matches(List cloudList, PureModeLog log) {
        if (cloudList == null || log == null) {
            return false;
        }
        String[] pkgs = log.getPackages();
        if (pkgs == null || pkgs.length < 2 || TextUtils.isEmpty(pkgs[0])) {
            return false;
        }
        for (Object o : cloudList) {
            CloudAppInfo info = (CloudAppInfo) o;
            if (info != null && TextUtils.equals(info.callerPackage, pkgs[0])
                    && (TextUtils.isEmpty(info.calleePackage) || TextUtils.equals(info.calleePackage, pkgs[1]))) {
                return true;
            }
        }
        return false;
    }
}
