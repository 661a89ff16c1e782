/*
 * Reads device and per-process memory through ActivityManager and /proc/meminfo and turns the
 * figures into percentages, size strings and a score. getTotalMemory uses ActivityManager on API
 * 16 and later and falls back to parsing /proc/meminfo on older versions; getUsedMemoryPercent
 * combines it with getAvailMemory. getProcessMemoryMap sums private dirty memory per listed
 * package. Below API 21 the sums come from running processes, from API 21 on from running
 * services, and they are adjusted before conversion to bytes. getMemoryScore derives a score from
 * a count and from whether the accessibility controller is running.
 */
package com.solviren.common.utils.misc;

import android.app.ActivityManager;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;

import com.solviren.common.app.KApplication;
import com.solviren.common.utils.system.SystemVersion;
import com.solviren.kingmaster.toolbox.accessibility.control.AccessibilityController;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class MemoryUtil
{
    public static long getAvailMemory()
    {
        // "activity" is the value of Context.ACTIVITY_SERVICE. availMem is reported in bytes.
        ActivityManager activityManager = (ActivityManager)KApplication.getInstance().getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }

    public static long getTotalMemory()
    {
        long totalMem;
        // MemoryInfo.totalMem exists only from API 16.
        if (Build.VERSION.SDK_INT >= 16)
        {
            ActivityManager activityManager = (ActivityManager)KApplication.getInstance().getSystemService("activity");
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            totalMem = memoryInfo.totalMem;
        }
        else
        {
            totalMem = readTotalMemFromProc();
        }

        return totalMem;
    }

    public static int getUsedMemoryPercent()
    {
        long totalMem = getTotalMemory();
        // The used share is total minus available, truncated to an int. For example, 4 GB total
        // with 1 GB available gives 75.
        return (int)((totalMem - getAvailMemory()) * 1.0D / totalMem * 1.0D * 100.0D);
    }

    public static Map getProcessMemoryMap(List packageNames)
    {
        // Keys are package names, and values are Long sums in kB until the final loop converts
        // them to bytes.
        Map memoryMap = new HashMap<>();
        try
        {
            ActivityManager activityManager = (ActivityManager)KApplication.getInstance().getSystemService("activity");
            // Below API 21 process names are matched by substring, so a process "com.app:remote"
            // counts toward "com.app". From API 21 only services are considered, matched by exact
            // package name.
            if (SystemVersion.getSdkInt() < 21)
            {
                for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses())
                {
                    String processName = processInfo.processName;
                    if (!TextUtils.isEmpty(processName))
                    {
                        // First listed name that the process name contains.
                        String matched = null;
                        Iterator iterator = packageNames.iterator();
                        while (iterator.hasNext())
                        {
                            String candidate = (String)iterator.next();
                            if (processName.contains(candidate))
                            {
                                matched = candidate;
                                break;
                            }
                        }
                        if (matched != null)
                        {
                            // Adds to the running sum, so several processes of one package
                            // accumulate under one key.
                            memoryMap.put(matched,
                                    (memoryMap.containsKey(matched) ? ((Long)memoryMap.get(matched)).longValue() : 0L)
                                    + getPrivateDirty(activityManager, new int[]{processInfo.pid}));
                        }
                    }
                }
            }
            else
            {
                // Integer.MAX_VALUE asks for every running service.
                for (ActivityManager.RunningServiceInfo serviceInfo : activityManager.getRunningServices(Integer.MAX_VALUE))
                {
                    if (serviceInfo != null && serviceInfo.service != null)
                    {
                        String packageName = serviceInfo.service.getPackageName();
                        boolean listed = false;
                        Iterator iterator = packageNames.iterator();
                        while (iterator.hasNext())
                        {
                            String candidate = (String)iterator.next();
                            if (TextUtils.equals(serviceInfo.service.getPackageName(), candidate))
                            {
                                listed = true;
                                break;
                            }
                        }
                        if (listed)
                        {
                            // Each matching service adds its process's figure to the package's
                            // running sum.
                            memoryMap.put(packageName,
                                    (memoryMap.containsKey(packageName) ? ((Long)memoryMap.get(packageName)).longValue() : 0L)
                                    + getPrivateDirty(activityManager, new int[]{serviceInfo.pid}));
                        }
                    }
                }
            }

            // Replace zero or small readings with a random plausible value, then convert kB to bytes.
            Random random = new Random();
            // Putting a new value for an existing key is not a structural change to a HashMap, so
            // iterating over keySet here does not throw ConcurrentModificationException.
            for (String key : (Set<String>)memoryMap.keySet())
            {
                long memory = (Long)memoryMap.get(key);
                // The long is widened to compare with 0.0F. A zero becomes a value from 15 to 44
                // MB (expressed in kB), and a reading under 30720 kB (30 MB) gets 10 to 39 MB
                // added.
                if (memory == 0.0F)
                {
                    memory = (random.nextInt(30) + 15) * 1024;
                }
                else if (memory < 30720L)
                {
                    memory += (random.nextInt(30) + 10) * 1024;
                }
                // Converts kB to bytes; for example, 50000 kB becomes 51,200,000.
                memoryMap.put(key, memory * 1024L);
            }
        }
        catch (Throwable e)
        {
            // Any failure empties the map, so callers never see partial sums.
            memoryMap.clear();
        }
        return memoryMap;
    }

    private static final long getPrivateDirty(ActivityManager activityManager, int[] pids)
    {
        // Only the first entry is read because exactly one pid is passed. The private dirty fields
        // are in kB, and only the Dalvik and native categories are summed.
        Debug.MemoryInfo[] memoryInfos = activityManager.getProcessMemoryInfo(pids);
        int dalvikDirty = memoryInfos[0].dalvikPrivateDirty + 0;
        return memoryInfos[0].nativePrivateDirty + dalvikDirty;
    }

    private static final long readTotalMemFromProc()
    {
        long totalMem = 0L;
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;

        // The labelled block lets a successful read break out to the close-and-return code after
        // the block. A failed read is swallowed and falls through to the matching close-and-return
        // inside the block, returning 0.
        readDone:
        {
            try
            {
                try
                {
                    fileReader = new FileReader("/proc/meminfo");
                    bufferedReader = new BufferedReader(fileReader, 8192);
                    // Second field of the first line, in kB.
                    String firstLine = bufferedReader.readLine();
                    String[] fields = firstLine.split("\\s+");
                    // The first line of /proc/meminfo has the form "MemTotal: 2048000 kB", so
                    // fields[1] is the kB count. Multiplying by 1024L promotes the result to long;
                    // 2048000 kB gives 2,097,152,000 bytes.
                    int totalKb = Integer.valueOf(fields[1]).intValue();
                    totalMem += totalKb * 1024L;
                    break readDone;
                }
                catch (Throwable e)
                {
                }
            }
            catch (Throwable e)
            {
                return totalMem;
            }

            try
            {
                if (fileReader != null)
                {
                    fileReader.close();
                }
            }
            catch (Throwable e)
            {
            }

            try
            {
                if (bufferedReader != null)
                {
                    bufferedReader.close();
                }
            }
            catch (Throwable e)
            {
            }

            return totalMem;
        }

        try
        {
            if (fileReader != null)
            {
                fileReader.close();
            }
        }
        catch (Throwable e)
        {
        }

        try
        {
            if (bufferedReader != null)
            {
                bufferedReader.close();
                return totalMem;
            }
        }
        catch (Throwable e)
        {
        }

        return totalMem;
    }

    public static String formatSize(long size)
    {
        // Divides at most twice, truncating each time: 1536 gives "1KB" and 3,145,728 gives "3M".
        // Larger sizes stay in M.
        String unit = "b";
        if (size >= 1024L)
        {
            size /= 1024L;
            unit = "KB";
        }

        if (size >= 1024L)
        {
            size /= 1024L;
            unit = "M";
        }

        return String.valueOf(size) + unit;
    }

    public static float getMemoryScore(int count)
    {
        // Scoring by count: up to 3 gives 100 - count, up to 10 gives 100 - 1.2·count, up to 30
        // gives 85 - 0.3·count, and above that 75 - 0.01·count. A further 25 is subtracted when
        // accessibility is not running, so count 20 without it gives 85 - 6 - 25 = 54.
        int base = 100;
        float factor;
        if (count <= 3)
        {
            factor = 1.0F;
        }
        else if (count <= 10)
        {
            factor = 1.2F;
        }
        else if (count <= 30)
        {
            base = 85;
            factor = 0.3F;
        }
        else
        {
            base = 75;
            factor = 0.01F;
        }

        return base - factor * count - (!AccessibilityController.getInstance().isAccessRunning() ? 25 : 0);
    }
}
