package com.solviren.master.main.ui.finishpage.config;

import com.solviren.master.main.ui.finishpage.a.CommListParser;

import java.util.Map;

import QQPIM.CommList;

/**
 * The guides' waiting times from the cloud list 40475, in days: after a guide type (1 memory,
 * 2 battery, 3 cell) was shown, and after it was dismissed.
 */
public class ModeIntervalConfig {
    private final int[] showIntervals;
    private final int[] dismissIntervals;

    private ModeIntervalConfig(int[] showIntervals, int[] dismissIntervals) {
        this.showIntervals = showIntervals;
        this.dismissIntervals = dismissIntervals;
    }

    /** All-or-nothing, as ModeConfig: null when the list or any of the six values is missing. */
    public static ModeIntervalConfig parse(CommList detail) {
        if (detail == null || detail.vctCommList == null) {
            return null;
        }
        try {
            Map<String, String> values = CommListParser.toMap(detail);
            int[] show = new int[3];
            int[] dismiss = new int[3];
            for (int type = 1; type <= 3; type++) {
                show[type - 1] = Integer.parseInt(values.get("guide_type" + type + "_show_interval"));
                dismiss[type - 1] = Integer.parseInt(values.get("guide_type" + type + "_dismiss_interval"));
            }
            return new ModeIntervalConfig(show, dismiss);
        } catch (Throwable e) {
            return null;
        }
    }

    public int getType1ShowInterval() {
        return showIntervals[0];
    }

    public int getType1DismissInterval() {
        return dismissIntervals[0];
    }

    public int getType2ShowInterval() {
        return showIntervals[1];
    }

    public int getType2DismissInterval() {
        return dismissIntervals[1];
    }

    public int getType3ShowInterval() {
        return showIntervals[2];
    }

    public int getType3DismissInterval() {
        return dismissIntervals[2];
    }
}
