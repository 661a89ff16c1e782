package com.solviren.kingmaster.network.statistic.root;

import QQPIM.SUI;

import java.util.ArrayList;
import java.util.List;

/**
 * The root statistics items (root checks, root requests of this app and of others, root
 * backups) that wait for the report scheduler's next upload, which clears them once sent.
 */
public class RootReportManager {
    private static final RootReportManager instance = new RootReportManager();

    private final List<SUI> rootItems = new ArrayList<SUI>();
    private final List<SUI> applyRootItems = new ArrayList<SUI>();
    private final List<SUI> applyRootByOtherItems = new ArrayList<SUI>();
    private final List<SUI> backupRootItems = new ArrayList<SUI>();

    public static RootReportManager getInstance() {
        return instance;
    }

    public synchronized List getRootReportItems() {
        return new ArrayList<SUI>(rootItems);
    }

    public synchronized List getApplyRootItems() {
        return new ArrayList<SUI>(applyRootItems);
    }

    public synchronized List getApplyRootByOtherItems() {
        return new ArrayList<SUI>(applyRootByOtherItems);
    }

    public synchronized List getBackupRootItems() {
        return new ArrayList<SUI>(backupRootItems);
    }

    public synchronized void clearAll() {
        rootItems.clear();
        applyRootItems.clear();
        applyRootByOtherItems.clear();
        backupRootItems.clear();
    }
}
