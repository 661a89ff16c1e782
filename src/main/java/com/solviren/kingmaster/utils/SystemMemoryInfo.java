package com.solviren.kingmaster.utils;

/** The device memory at one moment, as SystemMemoryProvider reads it. */
public class SystemMemoryInfo {
    private final long totalBytes;
    private final long availBytes;

    public SystemMemoryInfo(long totalBytes, long availBytes) {
        this.totalBytes = totalBytes;
        this.availBytes = availBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    /** The memory state in percent, as the memory score reads it: the share still free (0..100). */
    public float getUsagePercent() {
        return totalBytes <= 0 ? 0f : availBytes * 100f / totalBytes;
    }
}
