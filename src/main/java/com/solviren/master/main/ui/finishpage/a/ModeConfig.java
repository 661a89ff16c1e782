/*
 * Holds five integer settings, two percentages and three cooling times, read from a
 * server-supplied CommList by parse. parse either builds a complete object or returns null.
 */
package com.solviren.master.main.ui.finishpage.a;

import QQPIM.CommList;

import java.util.Map;

public class ModeConfig {

    private int ramPercent;
    private int powerPercent;
    private int globalCoolingTime;
    private int memoryCoolingTime;
    private int powerSaveCoolingTime;

    public ModeConfig(int ramPercent, int powerPercent, int globalCoolingTime, int memoryCoolingTime, int powerSaveCoolingTime) {
        this.ramPercent = ramPercent;
        this.powerPercent = powerPercent;
        this.globalCoolingTime = globalCoolingTime;
        this.memoryCoolingTime = memoryCoolingTime;
        this.powerSaveCoolingTime = powerSaveCoolingTime;
    }

    /**
     * Converts the list to a key/value map and parses each of five keys as an int. A missing key
     * hands null to Integer.parseInt, and a non-numeric value fails the same way; both throw
     * inside the try and leave config null, so callers get all five values or nothing. A null list
     * or a null inner vector returns null before any parsing.
     */
    public static ModeConfig parse(CommList detail) {
        if (detail == null || detail.vctCommList == null) {
            return null;
        }

        ModeConfig config = null;
        try {
            Map<String, String> detailContent = CommListParser.toMap(detail);
            int ramPercent = Integer.parseInt(detailContent.get("mode_change_ram_percent"));
            int powerPercent = Integer.parseInt(detailContent.get("mode_change_power_percent"));

            int globalCoolingTime = Integer.parseInt(detailContent.get("global_results_page_promotion_coolingtime"));
            int memoryCoolingTime = Integer.parseInt(detailContent.get("memory_results_page_promotion_coolingtime"));
            int powerSaveCoolingTime = Integer.parseInt(detailContent.get("power_save_results_page_promotion_coolingtime"));
            config = new ModeConfig(ramPercent, powerPercent, globalCoolingTime, memoryCoolingTime, powerSaveCoolingTime);
        } catch (Throwable e) {
        }
        return config;
    }

    public int getRamPercent() {
        return ramPercent;
    }

    public int getPowerPercent() {
        return powerPercent;
    }

    /**
     * FinishPageVisitTracker reads this as minutes and compares it with the whole minutes elapsed
     * since the last visit.
     */
    public int getGlobalCoolingTime() {
        return globalCoolingTime;
    }
}
