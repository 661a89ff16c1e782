package com.solviren.master.main.ui.finishpage.config;

import QQPIM.CommList;

import com.solviren.master.main.ui.finishpage.a.CommListParser;

import java.util.Map;

/**
 * Days between the float-window guides of the cloud list 40475: type 1 memory, type 2 battery
 * saving, type 3 battery check; for each, the days after a show and after a dismissal. Like
 * ModeConfig all or nothing: null when the list or any value is missing or not a number.
 */
public class ModeIntervalConfig {
    private final int[] days;

    private ModeIntervalConfig(int[] days) {
        this.days = days;
    }

    public static ModeIntervalConfig parse(CommList detail) {
        if (detail == null || detail.vctCommList == null) {
            return null;
        }
        String[] keys = {"memory_guide_show_interval", "memory_guide_dismiss_interval",
                "power_guide_show_interval", "power_guide_dismiss_interval",
                "battery_guide_show_interval", "battery_guide_dismiss_interval"};
        Map<String, String> values = CommListParser.toMap(detail);
        int[] days = new int[keys.length];
        try {
            for (int i = 0; i < keys.length; i++) {
                days[i] = Integer.parseInt(values.get(keys[i]));
            }
        } catch (Throwable e) {
            return null;
        }
        return new ModeIntervalConfig(days);
    }

    public int getType1ShowInterval() {
        return days[0];
    }

    public int getType1DismissInterval() {
        return days[1];
    }

    public int getType2ShowInterval() {
        return days[2];
    }

    public int getType2DismissInterval() {
        return days[3];
    }

    public int getType3ShowInterval() {
        return days[4];
    }

    public int getType3DismissInterval() {
        return days[5];
    }
}
