package com.solviren.kingmaster.toolbox.processwall.clean;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import com.solviren.common.app.KApplication;
import com.solviren.common.thread.BackgroundExecutor;
import com.solviren.common.utils.system.RootCommandExecutor;
import com.solviren.kingmaster.toolbox.processwall.ProcessWallManager;
import com.solviren.kingmaster.toolbox.processwall.ProcessWallUtils;
import com.solviren.kingmaster.toolbox.processwall.log.ProcWallLogEntity;
import com.solviren.kingmaster.toolbox.processwall.log.ProcWallLogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The process wall's clean: stops the running packages that the wall filters (force-stop through
 * the root shell, else the system's background kill), records what each held in the
 * ProcWallLogManager and tells the listener and the ProcessCleanManager.
 */
public class ProcessCleaner {
    private CleanListener listener;

    /** The manager that tells which packages the cleans have stopped. */
    public static ProcessCleanManager getInstance() {
        return ProcessCleanManager.getInstance();
    }

    public void setListener(CleanListener listener) {
        this.listener = listener;
    }

    /** Cleans every running filtered package, off the calling thread. */
    public void cleanAll() {
        start(null);
    }

    /** Cleans the given packages, off the calling thread. */
    public void clean(List packages) {
        start(packages);
    }

    /** What the running filtered packages hold, total PSS in KB. */
    public long getCleanableBytes() {
        long total = 0L;
        for (Integer pss : collectRunning().values()) {
            total += pss.intValue();
        }
        return total;
    }

    private void start(final List packages) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                cleanNow(packages);
            }
        });
    }

    final void cleanNow(List packages) {
        Map<String, Integer> running = collectRunning();
        List targets = packages != null ? packages : new ArrayList(running.keySet());
        if (listener != null) {
            listener.onInitDataDone(targets);
        }
        int totalPss = 0;
        Map<String, ProcWallLogEntity> log = new LinkedHashMap<String, ProcWallLogEntity>();
        for (Object o : targets) {
            String pkg = (String) o;
            if (pkg == null || !stop(pkg)) {
                continue;
            }
            Integer pss = running.get(pkg);
            int kb = pss == null ? 0 : pss.intValue();
            totalPss += kb;
            log.put(pkg, new ProcWallLogEntity(pkg, kb * 1024L));
        }
        if (!log.isEmpty()) {
            ProcWallLogManager.getInstance().addLog(log);
            ProcessCleanManager.getInstance().notifyCleaned(new ArrayList(log.keySet()));
        }
        if (listener != null) {
            listener.onKillProcessDone(totalPss);
        }
    }

    private boolean stop(String pkg) {
        if (RootCommandExecutor.getInstance().isRootGranted(true)) {
            return RootCommandExecutor.getInstance().execute("am force-stop " + pkg).isSuccess();
        }
        try {
            activityManager().killBackgroundProcesses(pkg);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    private static ActivityManager activityManager() {
        return (ActivityManager) KApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
    }

    /** The running packages that the wall filters, each with the total PSS (KB) of its processes. */
    private Map<String, Integer> collectRunning() {
        Map filter = ProcessWallManager.getInstance().getFilterMap();
        Map<Integer, String> pidToPackage = new HashMap<Integer, String>();
        for (Object o : ProcessWallUtils.getRunningAppProcesses(KApplication.getAppContext())) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) o;
            if (info.pkgList == null) {
                continue;
            }
            for (String pkg : info.pkgList) {
                if (filter.containsKey(pkg)) {
                    pidToPackage.put(info.pid, pkg);
                    break;
                }
            }
        }
        Map<String, Integer> result = new LinkedHashMap<String, Integer>();
        if (pidToPackage.isEmpty()) {
            return result;
        }
        int[] pids = new int[pidToPackage.size()];
        List<Integer> keys = new ArrayList<Integer>(pidToPackage.keySet());
        for (int i = 0; i < pids.length; i++) {
            pids[i] = keys.get(i);
        }
        Debug.MemoryInfo[] infos = null;
        try {
            infos = activityManager().getProcessMemoryInfo(pids);
        } catch (Throwable e) {
        }
        for (int i = 0; i < pids.length; i++) {
            String pkg = pidToPackage.get(pids[i]);
            int pss = infos != null && i < infos.length && infos[i] != null ? infos[i].getTotalPss() : 0;
            Integer before = result.get(pkg);
            result.put(pkg, (before == null ? 0 : before) + pss);
        }
        return result;
    }
}
