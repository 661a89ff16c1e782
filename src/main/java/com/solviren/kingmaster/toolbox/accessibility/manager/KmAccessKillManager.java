package com.solviren.kingmaster.toolbox.accessibility.manager;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.solviren.common.app.KApplication;
import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.utils.system.ProcessUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stops running apps for a memory boost. The app's accessibility service would press each app's
 * force-stop button; with or without it, each app's background processes are ended through the
 * activity manager, and the listener follows the run on the main looper, as it drives views.
 * System apps and this app are left alone.
 */
public class KmAccessKillManager {
    public enum KillType {
        KILL_MANUAL, KILL_AUTO
    }

    private final KillType type;
    private KillProgressListener listener;

    public KmAccessKillManager(KillType type) {
        this.type = type;
    }

    public KillType getType() {
        return type;
    }

    public void setListener(KillProgressListener listener) {
        this.listener = listener;
    }

    /** The running user apps (package names), also handed to the listener. */
    public List refresh() {
        Context context = KApplication.getAppContext();
        List<String> apps = new ArrayList<String>();
        for (Object o : ProcessUtils.getRunningApps(context, null)) {
            String pkg = ((ProcessUtils.ProcessInfo) o).pkg;
            if (pkg == null || pkg.equals(context.getPackageName()) || apps.contains(pkg) || isSystemApp(context, pkg))
                continue;
            apps.add(pkg);
        }
        tell(0, 0, apps);
        return apps;
    }

    public void killAll() {
        kill(refresh());
    }

    /** Stops the given apps (package names) in turn. */
    public void kill(List apps) {
        List<String> targets = new ArrayList<String>();
        if (apps != null) {
            for (Object o : apps) {
                if (o instanceof String)
                    targets.add((String) o);
            }
        }
        tell(1, targets.size(), null);
        ActivityManager am = (ActivityManager) KApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        int killed = 0;
        for (String pkg : targets) {
            try {
                am.killBackgroundProcesses(pkg);
                killed++;
            } catch (Throwable e) {
                // not permitted on this device: the app keeps running
            }
            tell(2, killed, null);
        }
        tell(3, killed, null);
    }

    /** Posts a step of the run (0 loaded, 1 pre kill, 2 update, 3 finish) to the listener. */
    private void tell(final int step, final int num, final List apps) {
        final KillProgressListener l = listener;
        if (l == null)
            return;
        BackgroundRunner.post(new Runnable() {
            @Override
            public void run() {
                if (step == 0)
                    l.onAppsLoaded(apps);
                else if (step == 1)
                    l.onPreAppsKill(num);
                else if (step == 2)
                    l.onKillUpdate(num);
                else
                    l.onFinishKill(num);
            }
        });
    }

    private static boolean isSystemApp(Context context, String pkg) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(pkg, 0);
            return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (Throwable e) {
            return false;
        }
    }
}
