/*
 * Decides, for guide types 1, 2 and 3, whether the first-level window or the second-level prompt
 * may appear, and records when each was shown or dismissed. Each check chains three calls on one
 * trigger object: isExpired with the type's interval, allExpired with two one-day spans, and
 * checkCondition with a level condition. All three must return true. Thresholds and intervals
 * start from built-in defaults, which the constructor overwrites from the server list when it
 * parses. Every trigger, condition and lock record receives this config, which exposes one shared
 * preferences instance and editor.
 */
package com.solviren.master.main.ui.floatwindow;

import android.content.SharedPreferences;

import com.solviren.master.main.ui.finishpage.a.ModeConfig;
import com.solviren.master.main.ui.finishpage.config.ModeIntervalConfig;
import com.solviren.master.main.ui.floatwindow.guide.GlobalPrefs;
import com.solviren.masterlib.network.updatelist.UpdateListManager;

import QQPIM.CommList;

public class GuideConfig {

    /**
     * One day in milliseconds, 86,400,000. Field initializers run in textual order, so this must
     * stay above the fields derived from it.
     */
    private long oneDayMillis = 24 * 60 * 60 * 1000;
    private long threeDaysMillis = 3 * oneDayMillis;
    private long sevenDaysMillis = 7 * oneDayMillis;
    /**
     * Default thresholds passed to the type 1 and type 2 conditions. The server's RAM and power
     * percentages replace them when those parse. For type 2, 70 means a battery at or below 70%
     * passes.
     */
    private int level1Threshold = 30;
    private int level2Threshold = 70;
    /**
     * Default intervals: three days for type 1 and type 2 dismissals, seven days for everything
     * else.
     */
    private long type1DismissInterval = threeDaysMillis;
    private long type1ShowInterval = sevenDaysMillis;
    private long type2DismissInterval = threeDaysMillis;
    private long type2ShowInterval = sevenDaysMillis;
    private long type3DismissInterval = sevenDaysMillis;
    private long type3ShowInterval = sevenDaysMillis;

    /**
     * Declared above the records, so prefs and prefsEditor are already set when each record is
     * constructed with this config.
     */
    final SharedPreferences prefs = GlobalPrefs.getPrefs();
    final SharedPreferences.Editor prefsEditor = prefs.edit();
    final WindowLockTrigger generalRecord = new WindowLockTrigger(this);
    final NotificationLockTrigger generalLockRecord = new NotificationLockTrigger(this);
    final MemoryLockTrigger type1LockRecord = new MemoryLockTrigger(this);
    final ExclusiveLockRecord type2LockRecord = new ExclusiveLockRecord(this);
    final BatteryLockTrigger type3LockRecord = new BatteryLockTrigger(this);
    private final MemoryWindowTrigger type1ShowRecord;
    private final MemoryNotificationTrigger type1DismissRecord;
    private final BatteryWindowTrigger type2ShowRecord;
    private final BatteryNotificationTrigger type2DismissRecord;
    private final CellWindowTrigger type3ShowRecord;
    private final CellNotificationTrigger type3DismissRecord;
    private final BatteryLevelCondition type1LevelCondition;
    private final LowBatteryLevelCondition type2LevelCondition;
    private final BatteryDetectCondition type3LevelCondition;

    public GuideConfig() {
        this.type1ShowRecord = new MemoryWindowTrigger(this);
        this.type2ShowRecord = new BatteryWindowTrigger(this);
        this.type3ShowRecord = new CellWindowTrigger(this);
        this.type1DismissRecord = new MemoryNotificationTrigger(this);
        this.type2DismissRecord = new BatteryNotificationTrigger(this);
        this.type3DismissRecord = new CellNotificationTrigger(this);
        this.type1LevelCondition = new BatteryLevelCondition(this);
        this.type2LevelCondition = new LowBatteryLevelCondition(this);
        this.type3LevelCondition = new BatteryDetectCondition(this);
        // Runs last, after every trigger and condition exists, and only overwrites the default
        // numbers.
        this.loadServerConfig();
    }

    private void loadServerConfig() {
        // Both parsers read the same list fetched under id 40475. A parser that returns null
        // leaves its defaults in place.
        CommList commList = UpdateListManager.getInstance().getCommList(40475);
        ModeConfig modeConfig = ModeConfig.parse(commList);
        if (modeConfig != null) {
            this.level1Threshold = modeConfig.getRamPercent();
            this.level2Threshold = modeConfig.getPowerPercent();
        }
        ModeIntervalConfig intervalConfig = ModeIntervalConfig.parse(commList);
        if (intervalConfig != null) {
            // Server intervals are in days. For example, 5 becomes 5 × 86,400,000 = 432,000,000
            // ms, and the product is a long because oneDayMillis is a long.
            this.type1DismissInterval = intervalConfig.getType1DismissInterval() * this.oneDayMillis;
            this.type1ShowInterval = intervalConfig.getType1ShowInterval() * this.oneDayMillis;
            this.type2DismissInterval = intervalConfig.getType2DismissInterval() * this.oneDayMillis;
            this.type2ShowInterval = intervalConfig.getType2ShowInterval() * this.oneDayMillis;
            this.type3DismissInterval = intervalConfig.getType3DismissInterval() * this.oneDayMillis;
            this.type3ShowInterval = intervalConfig.getType3ShowInterval() * this.oneDayMillis;
        }
    }

    /**
     * Resets the show trigger for the given type; any other value does nothing. The first if sits
     * outside the else-if chain, but the type values exclude each other, so at most one trigger
     * resets.
     */
    public void markShown(int type) {
        if (type == 1) {
            this.type1ShowRecord.resetAll();
        }
        if (type == 2) {
            this.type2ShowRecord.resetAll();
        } else if (type == 3) {
            this.type3ShowRecord.resetAll();
        }
    }

    /**
     * Returns false for any type other than 1, 2 or 3.
     */
    public boolean canShow(int type) {
        boolean result = false;
        if (type == 1) {
            result = this.canShowType1();
        }
        if (type == 2) {
            result = this.canShowType2();
        } else if (type == 3) {
            result = this.canShowType3();
        }
        return result;
    }

    private boolean canShowType1() {
        // With short-circuit &&, the interval checks run first, and the level condition, which may
        // read the battery, runs only if both pass.
        return this.type1ShowRecord.isExpired(this.type1ShowInterval)
                && this.type1ShowRecord.allExpired(new long[]{this.oneDayMillis, this.oneDayMillis})
                && this.type1ShowRecord.checkCondition(this.type1LevelCondition, Integer.valueOf(this.level1Threshold));
    }

    private boolean canShowType2() {
        return this.type2ShowRecord.isExpired(this.type2ShowInterval)
                && this.type2ShowRecord.allExpired(new long[]{this.oneDayMillis, this.oneDayMillis})
                && this.type2ShowRecord.checkCondition(this.type2LevelCondition, Integer.valueOf(this.level2Threshold));
    }

    private boolean canShowType3() {
        // Type 3 passes its show interval, a Long in milliseconds, as the condition argument
        // instead of a percentage threshold.
        return this.type3ShowRecord.isExpired(this.type3ShowInterval)
                && this.type3ShowRecord.allExpired(new long[]{this.oneDayMillis, this.oneDayMillis})
                && this.type3ShowRecord.checkCondition(this.type3LevelCondition, Long.valueOf(this.type3ShowInterval));
    }

    /**
     * Mirrors markShown for the dismiss triggers that canShowAgain consults.
     */
    public void markDismissed(int type) {
        if (type == 1) {
            this.type1DismissRecord.resetAll();
        }
        if (type == 2) {
            this.type2DismissRecord.resetAll();
        } else if (type == 3) {
            this.type3DismissRecord.resetAll();
        }
    }

    /**
     * Same dispatch as canShow, but against the dismiss triggers and dismiss intervals. Unknown
     * types give false.
     */
    public boolean canShowAgain(int type) {
        boolean result = false;
        if (type == 1) {
            result = this.canShowAgainType1();
        }
        if (type == 2) {
            result = this.canShowAgainType2();
        } else if (type == 3) {
            result = this.canShowAgainType3();
        }
        return result;
    }

    private boolean canShowAgainType1() {
        return this.type1DismissRecord.isExpired(this.type1DismissInterval)
                && this.type1DismissRecord.allExpired(new long[]{this.oneDayMillis, this.oneDayMillis})
                && this.type1DismissRecord.checkCondition(this.type1LevelCondition, Integer.valueOf(this.level1Threshold));
    }

    private boolean canShowAgainType2() {
        return this.type2DismissRecord.isExpired(this.type2DismissInterval)
                && this.type2DismissRecord.allExpired(new long[]{this.oneDayMillis, this.oneDayMillis})
                && this.type2DismissRecord.checkCondition(this.type2LevelCondition, Integer.valueOf(this.level2Threshold));
    }

    private boolean canShowAgainType3() {
        // Type 3 again passes an interval, here the dismiss interval, to its condition.
        return this.type3DismissRecord.isExpired(this.type3DismissInterval)
                && this.type3DismissRecord.allExpired(new long[]{this.oneDayMillis, this.oneDayMillis})
                && this.type3DismissRecord.checkCondition(this.type3LevelCondition, Long.valueOf(this.type3DismissInterval));
    }
}
