package com.solviren.kingmaster.toolbox.processwall.log;

/**
 * One package that a process-wall clean stopped, and the memory its processes held (total PSS,
 * in bytes).
 */
public class ProcWallLogEntity {
    public final String packageName;
    public final long totalPss;

    public ProcWallLogEntity(String packageName, long totalPss) {
        this.packageName = packageName;
        this.totalPss = totalPss;
    }
}
