/*
 * Sends a system broadcast that a cloud switch changed. The switch id and its new boolean value
 * travel in the "switch_id" and "switch_value" extras.
 */
package com.solviren.masterlib.shark.conch.broadcast;

import android.content.Intent;

import com.solviren.common.app.KApplication;

/**
 *	通知开关变化的广播工具类
 *
 */
public class SwitchBroadcaster {
    public static void sendSwitchChange(int switchId, boolean switchValue) {
        Intent i = new Intent("com.solviren.master.action.CLOUD_SWITCH_CHANGE");
        i.putExtra("switch_id", switchId);
        i.putExtra("switch_value", switchValue);
        KApplication.getAppContext().sendBroadcast(i);
    }
}
