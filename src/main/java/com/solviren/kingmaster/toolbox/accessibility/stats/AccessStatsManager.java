package com.solviren.kingmaster.toolbox.accessibility.stats;

import com.solviren.masterlib.network.statics.StatsReporter;

/**
 * Statistics of the accessibility opening steps. A step that could not be reported at once is kept
 * with the saved actions, so the batched statistics report carries it.
 */
public final class AccessStatsManager {

    private static final AccessStatsManager INSTANCE = new AccessStatsManager();

    private AccessStatsManager() {
    }

    public static AccessStatsManager getInstance() {
        return INSTANCE;
    }

    public void saveOpenAccessStats(int actionId) {
        StatsReporter.saveActionData(actionId);
    }
}
