package com.solviren.kingmaster.toolbox.processwall.report;

/**
 * One change of the clean white list for the statistics: the package, whether it was added
 * (else removed), whether it was one of the built-in entries, and when.
 */
public class PwReportCleanSettingEntity {
    public final String packageName;
    public final boolean added;
    public boolean buildIn;
    public final long time = System.currentTimeMillis();

    public PwReportCleanSettingEntity(String packageName, boolean added) {
        this.packageName = packageName;
        this.added = added;
    }
}
