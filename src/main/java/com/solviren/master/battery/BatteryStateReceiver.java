/*
 * Records the battery percentage when power is unplugged or the battery status changes, then may
 * start the notify-entrance task. For an unplug the percentage comes from the sticky battery
 * status; for a status change it comes from the broadcast itself. In both cases -1 stands for
 * unknown. The final check runs for every action received: when the device is not charging, the
 * engine is disabled and the accessibility setting is on, NotifyEntranceTask is started.
 */
package com.solviren.master.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.solviren.common.app.KApplication;
import com.solviren.common.framework.broadcast.BaseReceiver;
import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.kingmaster.toolbox.access.notify.entrance.NotifyEntranceCard;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.utils.BatteryUtils;
import com.solviren.masterlib.engine.config.EngineConfig;

public class BatteryStateReceiver extends BaseReceiver
{

    public BatteryStateReceiver()
    {
    }

    public void handleReceive(Context context, Intent intent)
    {
        if("android.intent.action.ACTION_POWER_DISCONNECTED".equals(intent.getAction()))
        {
            // The unplug broadcast carries no level or scale, so they come from the sticky battery
            // status.
            Intent status = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            // Without a sticky status the unplug intent itself is read, so the percentage comes
            // out as -1.
            if(status == null)
                status = intent;
            int level = status.getIntExtra("level", -1);
            int scale = status.getIntExtra("scale", -1);
            int percent;
            // The division truncates: level 37 of scale 50 gives 3700 / 50 = 74.
            if(level == -1 || scale == -1)
                percent = -1;
            else
                percent = (int)((float)(level * 100) / (float)scale);
            // The second argument marks the reading as taken on unplug; status changes pass false.
            BatteryUtils.recordBatteryLevel(percent, true);
        } else
        if("android.intent.action.BATTERY_CHANGED".equals(intent.getAction()))
        {
            int level = intent.getIntExtra("level", -1);
            int scale = intent.getIntExtra("scale", -1);
            int percent;
            if(level == -1 || scale == -1)
                percent = -1;
            else
                percent = (int)((float)(level * 100) / (float)scale);
            BatteryUtils.recordBatteryLevel(percent, false);
        }
        if(!BatteryUtils.isCharging() && !EngineConfig.isEngineEnabled(KApplication.getAppContext()) && AccessSettings.isAccess21Enabled(AppContextHolder.getContext()))
            AppContextHolder.startTask("NotifyEntranceTask", NotifyEntranceCard.class, null);
    }

}
