package com.solviren.kingmaster.toolbox.processwall.report;

import QQPIM.SUI;

import com.solviren.common.filesystem.storage.event.ParamsEncoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the process wall's statistics items until the report scheduler uploads them and
 * clears them: one item per white-list change (package;added;built-in).
 */
public class ProcessWallReporter {
    /** Statistics id of a white-list change. */
    static final int ID_CLEAN_SETTING = 180150;
    private static final ProcessWallReporter instance = new ProcessWallReporter();
    private final List<SUI> items = new ArrayList<SUI>();

    public static ProcessWallReporter getInstance() {
        return instance;
    }

    public synchronized void addCleanSettings(List entities) {
        for (Object o : entities) {
            PwReportCleanSettingEntity entity = (PwReportCleanSettingEntity) o;
            SUI sui = new SUI();
            sui.id = ID_CLEAN_SETTING;
            sui.desc = "1";
            sui.paramvalues = ParamsEncoder.encode(new String[]{entity.packageName,
                    entity.added ? "1" : "0", entity.buildIn ? "1" : "0"});
            sui.time = (int) (entity.time / 1000);
            items.add(sui);
        }
    }

    public synchronized List getReportItems() {
        return new ArrayList<SUI>(items);
    }

    public synchronized void clearReportItems() {
        items.clear();
    }
}
