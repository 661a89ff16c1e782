package com.solviren.master.main.ui.finishpage.a;

/**
 * The memory figures of a result page: the size freed and the size now available, as shown.
 */
public class MemorySizeInfo {
    private final String releasedSize;
    private final String availableSize;

    public MemorySizeInfo(String releasedSize, String availableSize) {
        this.releasedSize = releasedSize;
        this.availableSize = availableSize;
    }

    @Override
    public String toString() {
        return "MemorySizeInfo: released = " + releasedSize + ", available = " + availableSize;
    }
}
