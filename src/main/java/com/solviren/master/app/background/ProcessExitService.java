package com.solviren.master.app.background;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;

import com.solviren.common.app.KApplication;

import java.util.List;

/**
 * Ends the app after a settings reset: once started, it stops every other process of the app
 * and then its own, so the next start reads the restored settings.
 */
public class ProcessExitService extends Service {

    public static void start() {
        Context context = KApplication.getAppContext();
        context.startService(new Intent(context, ProcessExitService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf();
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.uid == Process.myUid() && info.pid != Process.myPid()) {
                    Process.killProcess(info.pid);
                }
            }
        }
        Process.killProcess(Process.myPid());
        return START_NOT_STICKY;
    }
}
