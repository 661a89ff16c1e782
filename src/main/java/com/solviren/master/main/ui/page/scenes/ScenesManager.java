/*
 * Singleton that chooses the main-page scene from battery and memory levels and reports the
 * choice. updateScene reads both levels and picks the score, progress or memory scene against two
 * thresholds. It then applies time-limited locks stored in shared preferences and sets the
 * SceneSwitcher. On a change or on the first run it posts ScenesNotifyTask to the change listener
 * and sends a report. It also owns the ScenesController used for kills, and refreshThresholds can
 * replace the thresholds from a downloaded config.
 */
package com.solviren.master.main.ui.page.scenes;

import android.content.SharedPreferences;

import com.solviren.common.app.KApplication;
import com.solviren.common.filesystem.storage.FileStorage;
import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.utils.pm.Logger;
import com.solviren.common.utils.misc.MemoryUtil;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.kingmaster.utils.BatteryUtils;
import com.solviren.master.main.ui.finishpage.a.ModeConfig;
import com.solviren.master.main.ui.finishpage.manager.FinishPageManager;
import com.solviren.masterlib.network.updatelist.UpdateListManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class ScenesManager
{

    private static volatile ScenesManager instance;
    /**
     * Battery percent at or below which the progress scene is chosen.
     */
    private int lowThreshold = 35;
    /**
     * Used-memory percent at or above which the memory scene is chosen.
     */
    private int highThreshold = 70;
    private float cleanPoint = 0;
    private int batteryLevel;
    private int memoryLevel;
    private int lastFrom = -1;
    private int lastTo = -1;
    /**
     * Lets the first updateScene notify even if the scene did not change.
     */
    private AtomicBoolean firstRun = new AtomicBoolean(true);
    private SceneSwitcher switcher;
    private ScenesController controller;
    SceneChangeListener changeListener;

    private ScenesManager()
    {
        switcher = new SceneSwitcher();
        controller = new ScenesController();
    }

    public static ScenesManager getInstance()
    {
        // Double-checked locking; the volatile field lets other threads see a fully built
        // instance.
        if(instance == null)
            synchronized(ScenesManager.class)
            {
                if(instance == null)
                    instance = new ScenesManager();
            }
        return instance;
    }

    public SceneSwitcher getSwitcher()
    {
        return switcher;
    }

    public ScenesController getController()
    {
        return controller;
    }

    public void refreshThresholds()
    {
        // If parsing gives null, the current thresholds stay.
        ModeConfig config = ModeConfig.parse(UpdateListManager.getInstance().getCommList(40475));
        if(config != null)
        {
            lowThreshold = config.getPowerPercent();
            highThreshold = config.getRamPercent();
        }
    }

    public void updateScene()
    {
        refreshBatteryLevel();
        refreshMemoryLevel();
        int scene = getSwitcher().getType();
        int newScene;
        // Example with defaults: battery 30 gives 2, and battery 50 with memory 60 gives 1.
        // Battery 50 with memory 80 gives 3 when no finish page is pending, and 1 when one is.
        if(isScoreScene(batteryLevel, memoryLevel))
            newScene = 1;
        else
        if(isProgressScene(batteryLevel))
            newScene = 2;
        else
        if(isMemoryScene(batteryLevel, memoryLevel))
            newScene = 3;
        else
            newScene = scene;
        // May turn 2 or 3 into 1.
        newScene = adjustScene(newScene);
        getSwitcher().setScene(newScene);
        // Because || stops early, firstRun is cleared only on a call where the scene did not
        // change.
        if(scene != newScene || firstRun.compareAndSet(true, false))
        {
            BackgroundRunner.post(new ScenesNotifyTask(this, scene, newScene));
            reportScene();
        }
    }

    // A locked memory or battery scene falls back to the score scene; both locks are always checked.
    private int adjustScene(int scene)
    {
        // Each lock check also clears an expired lock from preferences.
        int newScene = isMemoryLocked() && 3 == scene ? 1 : scene;
        return isBatteryLocked() && 2 == scene ? 1 : newScene;
    }

    public int getBatteryLevel()
    {
        // A level of 0 is read as not yet loaded, so a real 0 reading is read again on every call.
        if(batteryLevel == 0)
            refreshBatteryLevel();
        return batteryLevel;
    }

    public int getMemoryLevel()
    {
        if(memoryLevel == 0)
            refreshMemoryLevel();
        return memoryLevel;
    }

    public float getCleanPoint()
    {
        return cleanPoint;
    }

    public void setCleanPoint(float cp)
    {
        Logger.log("km_main_page_MainPageScenesManager", (new StringBuilder("[ setCleanPoint ]")).append(cp).toString());
        cleanPoint = cp;
    }

    public void refreshBatteryLevel()
    {
        batteryLevel = BatteryUtils.getBatteryLevelPercent();
    }

    public void refreshMemoryLevel()
    {
        memoryLevel = MemoryUtil.getUsedMemoryPercent();
    }

    private boolean isScoreScene(int batteryLevel, int memoryLevel)
    {
        // A pending finish page keeps the score scene even when memory use is high.
        return batteryLevel > lowThreshold && (memoryLevel < highThreshold || hasFinishPending());
    }

    private boolean isProgressScene(int batteryLevel)
    {
        return batteryLevel <= lowThreshold;
    }

    private boolean isMemoryScene(int batteryLevel, int memoryLevel)
    {
        return batteryLevel > lowThreshold && memoryLevel >= highThreshold;
    }

    public boolean shouldShowMemory()
    {
        refreshBatteryLevel();
        refreshMemoryLevel();
        return isMemoryScene(batteryLevel, memoryLevel);
    }

    public boolean shouldShowProgress()
    {
        refreshBatteryLevel();
        return isProgressScene(batteryLevel);
    }

    public boolean needsSceneChange()
    {
        refreshBatteryLevel();
        refreshMemoryLevel();
        // Unlike updateScene, this ignores the finish-page cooling time and the locks, so it can
        // return true where updateScene keeps the scene. Example: battery 50, memory 80 and a
        // pending finish page give target 3, while updateScene picks 1.
        int active = getSwitcher().getType();
        int target;
        if(isProgressScene(batteryLevel))
            target = 2;
        else
        if(isMemoryScene(batteryLevel, memoryLevel))
            target = 3;
        else
            target = 1;
        int diff = active - target;
        return diff != 0;
    }

    private boolean hasFinishPending()
    {
        return FinishPageManager.getInstance().getVisitTracker().isWithinCoolingTime();
    }

    public void reportScene()
    {
        ScenesManager manager = getInstance();
        int code = manager.getSwitcher().getType();
        int extra;
        // Scenes 2 and 3 get their own codes; any other type, 1 included, reports 382090.
        if(code == 2)
            extra = 382095;
        else
            extra = 382090;
        if(code == 3)
            extra = 382101;
        FastReportManager.reportActionData(extra);
    }

    public void setLastRange(int from, int to)
    {
        lastFrom = from;
        lastTo = to;
    }

    public int getLastTo()
    {
        return lastTo;
    }

    public void setLock(String key, boolean unlock)
    {
        SharedPreferences prefs = FileStorage.getPreferences(KApplication.getAppContext(), "scenes_lock_file");
        if(prefs != null)
        {
            // unlock stores -1, the same value getLockTime returns for an absent key; locking
            // stores the current time. commit writes synchronously.
            long time = unlock ? -1L : System.currentTimeMillis();
            prefs.edit().putLong(key, time).commit();
        }
    }

    public boolean isMemoryLocked()
    {
        long lastLock = getLockTime("scenes_lock_key_memory");
        // 0x1b7740 is 1,800,000 milliseconds, or 30 minutes: a lock set 10 minutes ago is active,
        // one set 40 minutes ago is not. Math.abs also counts a lock time up to 30 minutes in the
        // future as active.
        boolean temp = lastLock != -1L && Math.abs(System.currentTimeMillis() - lastLock) <= 0x1b7740L;
        // An expired lock is reset to -1, so later checks stop comparing times.
        if(!temp && lastLock != -1L)
            setLock("scenes_lock_key_memory", true);
        return temp;
    }

    public boolean isBatteryLocked()
    {
        long lastLock = getLockTime("scenes_lock_key_battery");
        // Same 30-minute rule and reset as the memory lock.
        boolean temp = lastLock != -1L && Math.abs(System.currentTimeMillis() - lastLock) <= 0x1b7740L;
        if(!temp && lastLock != -1L)
            setLock("scenes_lock_key_battery", true);
        return temp;
    }

    private long getLockTime(String key)
    {
        SharedPreferences prefs = FileStorage.getPreferences(KApplication.getAppContext(), "scenes_lock_file");
        return prefs != null ? prefs.getLong(key, -1L) : -1L;
    }

    public void setListener(SceneChangeListener cb)
    {
        // Only one listener is kept; a new one replaces the old.
        changeListener = cb;
    }
}
