/*
 * Battery-screen helpers. One builds localized text saying how long ago a repair was stamped in
 * preferences. The two estimate methods sum AppEntity.getMemoryHold over a list, divide the sum by
 * MemoryUtil.getTotalMemory, and pass that ratio to BatteryUtils.
 */
package com.solviren.common.utils.misc;

import com.solviren.common.filesystem.storage.FileStorage;
import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.kingmaster.utils.BatteryUtils;
import com.solviren.master.main.mode.AppEntity;
import com.kingstudio.purify.R;

import java.util.List;

public class BatteryRepairUtil {
    private static long getSecondsSinceRepair() {
        // -1 means no stamp was stored. Any other value is taken as a millisecond timestamp.
        long stamp = FileStorage.getPreferences(AppContextHolder.getContext(), "consume_battery_utils")
                .getLong("stamp", -1L);
        return stamp != -1L ? (System.currentTimeMillis() - stamp) / 1000L : -1L;
    }

    public static String getRepairDescription() {
        long seconds = getSecondsSinceRepair();
        if (seconds == -1L) {
            return AppContextHolder.getResources().getString(R.string.mode_battery_repair_never);
        } else {
            // Whole days come from integer division: 90000 seconds gives 1 day, and anything under
            // 86400 gives the "today" text.
            long days = seconds / 86400L;
            if (days < 1L) {
                return AppContextHolder.getResources().getString(R.string.mode_battery_repair_today);
            } else {
                String format = AppContext.get().getString(R.string.mode_battery_repair_days);
                // The format string receives the day count as its only argument.
                return String.format(format, new Object[]{Long.valueOf(days)});
            }
        }
    }

    public static float getMemoryUsagePercent(List apps) {
        long memoryHold = 0L;
        // The raw List is cast element by element, so a non-AppEntity element throws
        // ClassCastException.
        for (AppEntity entity : (List<AppEntity>) apps) {
            memoryHold = entity.getMemoryHold() + memoryHold;
        }

        // The ratio is held memory over total memory; for example, 512 MB held of 2048 MB gives
        // 0.25.
        float ratio = memoryHold * 1.0F / MemoryUtil.getTotalMemory() * 1.0F;
        ratio = BatteryUtils.estimateDrainRate(ratio);
        ratio = ThemeUtil.roundToDecimals(ratio, 3);
        // The value is truncated to three decimals, scaled to a percent, rounded up and kept at
        // least 1. For example, 0.1234 becomes 0.123, then about 12.3, then 13. The int is
        // returned widened to float.
        int percent = (int) Math.ceil(ratio * 100.0F);
        percent = Math.max(percent, 1);
        return percent;
    }

    public static long getUsageSeconds(List apps) {
        long memoryHold = 0L;
        for (AppEntity entity : (List<AppEntity>) apps) {
            memoryHold = entity.getMemoryHold() + memoryHold;
        }

        float ratio = memoryHold * 1.0F / MemoryUtil.getTotalMemory() * 1.0F;
        // At least 60 seconds is reported, whatever BatteryUtils estimates.
        return Math.max(BatteryUtils.estimateDrainSeconds(ratio), 60L);
    }
}
