package com.solviren.kingmaster.toolbox.processwall.model;

/**
 * The process wall's entry of one package: its importance code says how the wall treats it
 * (1 kept alive: by the user, or a system app the wall leaves alone; 0 handled like any app).
 */
public class ProcessWallItem {
    public final String packageName;
    private final int importance;

    public ProcessWallItem(String packageName, int importance) {
        this.packageName = packageName;
        this.importance = importance;
    }

    public int getImportance() {
        return importance;
    }
}
