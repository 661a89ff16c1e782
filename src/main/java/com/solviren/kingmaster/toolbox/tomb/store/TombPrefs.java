/*
 * Reads and writes the tomb state in the "tombstone" preferences file: scan, report and upload
 * times, a first-run flag, a monitor flag, a pending tag and tomb content stored by sequence
 * number. Each setter commits synchronously, so a value is written before the call returns.
 * isProtectedProcess also checks process names against the app's own packages or a configured
 * pattern.
 */
package com.solviren.kingmaster.toolbox.tomb.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.solviren.common.app.KApplication;
import com.solviren.common.filesystem.storage.FileStorage;
import com.solviren.common.framework.app.AppContextHolder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TombPrefs
{
    private static SharedPreferences getPrefs()
    {
        return FileStorage.getPreferences(KApplication.getAppContext(), "tombstone");
    }

    public static long getLastScanTime()
    {
        return getPrefs().getLong("SA2", 0);
    }

    public static void setLastScanTime(long j)
    {
        // commit writes to disk before returning, unlike apply.
        getPrefs().edit().putLong("SA2", j).commit();
    }

    public static long getLastReportTime()
    {
        return getPrefs().getLong("SA4", 0);
    }

    public static void setLastReportTime(long j)
    {
        getPrefs().edit().putLong("SA4", j).commit();
    }

    // On the first run both timestamps start at the current time.
    public static boolean checkFirstRun(Context context)
    {
        boolean bool;
        SharedPreferences prefs = FileStorage.getPreferences(context, "tombstone");
        // The flag defaults to true, so only the first call on a fresh preferences file returns
        // true and sets both times to the current moment.
        if (prefs.getBoolean("SA3", true)) {
            prefs.edit().putBoolean("SA3", false).commit();
            long curTime = System.currentTimeMillis();
            TombPrefs.setLastScanTime(curTime);
            TombPrefs.setLastReportTime(curTime);
            bool = true;
        } else {
            bool = false;
        }
        return bool;
    }

    public static void setTombContent(int seq, String content)
    {
        // The key is the decimal sequence number; seq 3 is stored under "3".
        getPrefs().edit().putString("" + seq, content).commit();
    }

    public static String getTombContent(int seq)
    {
        // Returns an empty string when nothing is stored for that number.
        return getPrefs().getString("" + seq, "");
    }

    public static void setMonitorEnabled(boolean enabled)
    {
        getPrefs().edit().putBoolean("SA8", enabled).commit();
    }

    public static boolean isMonitorEnabled()
    {
        return getPrefs().getBoolean("SA8", false);
    }

    public static void setPendingTag(String tag)
    {
        getPrefs().edit().putString("SA9", tag).commit();
    }

    public static String getPendingTag()
    {
        return getPrefs().getString("SA9", "");
    }

    public static void setLastUploadTime(long uploadTime)
    {
        getPrefs().edit().putLong("SA10", uploadTime).commit();
    }

    public static long getLastUploadTime()
    {
        return getPrefs().getLong("SA10", 0);
    }

    // Matches against the app's own packages when inner is set, otherwise against the configured pattern.
    public static boolean isProtectedProcess(String processName, boolean inner)
    {
        boolean isProtectedProcess = false;

        if (TextUtils.isEmpty(processName)) {
            isProtectedProcess = false;
        } else {
            Pattern pattern;
            if (inner) {
                // An unescaped '.' matches any character, and find() accepts a match anywhere in
                // the name, so "com.solviren.master:remote" also counts.
                pattern = Pattern.compile("com.solviren.master|com.solviren.kingmaster|com.solviren.processwall");
            } else {
                // The configured pattern is compiled on every call; an invalid pattern makes
                // Pattern.compile throw PatternSyntaxException to the caller.
                pattern = Pattern.compile(AppContextHolder.getProcessPattern());
            }
            Matcher matcher = pattern.matcher(processName);
            isProtectedProcess = matcher.find();
        }
        return isProtectedProcess;
    }
}
