package com.solviren.common.utils.system;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds running processes: all of the device's from /proc, and the app processes that
 * ActivityManager reports.
 */
public final class ProcessUtils {
    private ProcessUtils() {
    }

    /** One running process. */
    public static class ProcessInfo {
        public String name;
        public int pid;
        public int uid = -1;
        /** The first package of the process, and all of them. */
        public String pkg;
        public String[] pkgList;
        public int importance;
    }

    private static String readCmdline(File dir) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(new File(dir, "cmdline"));
            byte[] buf = new byte[256];
            int n = in.read(buf);
            if (n <= 0)
                return null;
            int end = 0;
            while (end < n && buf[end] != 0)
                end++;
            return new String(buf, 0, end).trim();
        } catch (Throwable e) {
            return null;
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (Throwable e) {
            }
        }
    }

    private static int readUid(File dir) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(new File(dir, "status")));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Uid:")) {
                    String[] parts = line.substring(4).trim().split("\\s+");
                    return Integer.parseInt(parts[0]);
                }
            }
        } catch (Throwable e) {
        } finally {
            try {
                if (reader != null)
                    reader.close();
            } catch (Throwable e) {
            }
        }
        return -1;
    }

    /**
     * The processes under /proc with a name; only those named in names when it is given.
     * withUid also reads each one's uid.
     */
    public static List getProcesses(List names, boolean withUid) {
        List<ProcessInfo> result = new ArrayList<ProcessInfo>();
        File[] dirs = new File("/proc").listFiles();
        if (dirs == null)
            return result;
        for (File dir : dirs) {
            int pid;
            try {
                pid = Integer.parseInt(dir.getName());
            } catch (NumberFormatException e) {
                continue;
            }
            String name = readCmdline(dir);
            if (TextUtils.isEmpty(name) || (names != null && !names.contains(name)))
                continue;
            ProcessInfo info = new ProcessInfo();
            info.pid = pid;
            info.name = name;
            if (withUid)
                info.uid = readUid(dir);
            result.add(info);
        }
        return result;
    }

    public static List getProcessInfos(List names, boolean withUid) {
        return getProcesses(names, withUid);
    }

    public static List<ProcessInfo> findProcesses(List names) {
        return getProcesses(names, false);
    }

    /** The pid of the process of that name, or -1. */
    public static int getPidByName(String name) {
        List<String> names = new ArrayList<String>();
        names.add(name);
        List<ProcessInfo> list = getProcesses(names, false);
        return list.isEmpty() ? -1 : list.get(0).pid;
    }

    /** Adds the running app processes that ActivityManager reports to out. */
    public static void collectProcesses(Context context, List out) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
            if (list == null)
                return;
            for (ActivityManager.RunningAppProcessInfo p : list) {
                ProcessInfo info = new ProcessInfo();
                info.name = p.processName;
                info.pid = p.pid;
                info.uid = p.uid;
                info.pkgList = p.pkgList;
                info.pkg = p.pkgList != null && p.pkgList.length > 0 ? p.pkgList[0] : p.processName;
                info.importance = p.importance;
                out.add(info);
            }
        } catch (Throwable e) {
        }
    }

    /** The running app processes, without those of the excluded packages. */
    public static List getRunningProcesses(Context context, List excluded) {
        List<ProcessInfo> all = new ArrayList<ProcessInfo>();
        collectProcesses(context, all);
        List<ProcessInfo> result = new ArrayList<ProcessInfo>();
        for (ProcessInfo info : all) {
            if (excluded == null || !excluded.contains(info.pkg))
                result.add(info);
        }
        return result;
    }

    public static List getRunningProcessList(Context context, List excluded) {
        return getRunningProcesses(context, excluded);
    }

    /** The running packages, each with its first process. */
    public static Map getRunningPackageMap(Context context, List excluded) {
        Map<String, ProcessInfo> map = new LinkedHashMap<String, ProcessInfo>();
        for (Object o : getRunningProcesses(context, excluded)) {
            ProcessInfo info = (ProcessInfo) o;
            if (info.pkg != null && !map.containsKey(info.pkg))
                map.put(info.pkg, info);
        }
        return map;
    }

    /** The running app packages, one entry each. */
    public static List getRunningApps(Context context, List excluded) {
        return new ArrayList(getRunningPackageMap(context, excluded).values());
    }
}
