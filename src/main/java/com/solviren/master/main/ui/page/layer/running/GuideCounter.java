/*
 * Keeps two guide counters and a timestamp in the shared GlobalPrefs store. Each increment reads
 * the stored count and writes count+1 only while it is below the limit of 3, so the counts stop at
 * 3, and the matching shouldShow check turns true once that limit is reached. recordDialogTime
 * stores the current time so isDialogTimeExpired can tell whether more than a day has passed
 * since.
 */
package com.solviren.master.main.ui.page.layer.running;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import com.solviren.master.main.ui.floatwindow.guide.GlobalPrefs;

public class GuideCounter
{
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    private final Context context;

    private int memoryMarkLimit;
    private int dialogGuideLimit;

    public GuideCounter(Context context)
    {
        this.context = context;
        this.prefs = GlobalPrefs.getPrefs();
        this.editor = prefs.edit();

        memoryMarkLimit = 3;
        dialogGuideLimit = 3;
    }

    public void incrementMarkCount()
    {
        int v = getMarkCount();
        if (v < memoryMarkLimit)
        {
            // commit writes synchronously, so the next getMarkCount already sees the new value.
            editor.putInt("memory_super_mark_guide_count", ++v).commit();
        }
    }

    /**
     * True only once incrementMarkCount has stored the count 3.
     */
    public boolean shouldShowMarkGuide()
    {
        int v = getMarkCount();
        return v >= memoryMarkLimit;
    }

    private int getMarkCount()
    {
        return prefs.getInt("memory_super_mark_guide_count", 0);
    }

    public void incrementDialogCount()
    {
        int v = getDialogCount();
        if (v < dialogGuideLimit)
        {
            editor.putInt("memory_super_dialog_guide_count_v2", ++v).commit();
        }
    }

    public boolean shouldShowDialogGuide()
    {
        int v = getDialogCount();
        return v >= dialogGuideLimit;
    }

    private int getDialogCount()
    {
        return prefs.getInt("memory_super_dialog_guide_count_v2", 0);
    }

    public void recordDialogTime()
    {
        long nowInMillis = System.currentTimeMillis();
        editor.putLong("memory_super_dialog_guide_last_millis", nowInMillis).commit();
    }

    private long getDialogTime()
    {
        // Gives 0 when no time was ever recorded.
        long lastDialogTime = prefs.getLong("memory_super_dialog_guide_last_millis", 0);
        return lastDialogTime;
    }

    /**
     * 距上次显示对话框是否已超过一天
     */
    public boolean isDialogTimeExpired()
    {
        long nowInMillis = System.currentTimeMillis();
        long oneDayMillis = DateUtils.DAY_IN_MILLIS;

        long spreadInMillis = nowInMillis - getDialogTime();

        // With no recorded time the gap is the full current epoch time, so the result is true; a
        // gap of exactly one day is not enough, it must be longer.
        if (spreadInMillis > oneDayMillis)
        {
            return true;
        }

        return false;
    }
}
