package com.solviren.kingmaster.toolbox.accessibility.e;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import com.solviren.common.app.KApplication;

import java.util.List;

/**
 * The activity on top of the screen, as the system reports it to this app.
 */
public class TopActivityHelper {

    /** The top activity of the front task, or null when the system names none. */
    public static ComponentName getTopActivity() {
        try {
            ActivityManager am = (ActivityManager) KApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty()) {
                return tasks.get(0).topActivity;
            }
        } catch (Exception e) {
        }
        return null;
    }
}
