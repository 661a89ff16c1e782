package com.solviren.kingmaster.toolbox.tomb.monitor;

import java.io.File;
import java.util.Comparator;

/** Oldest reboot log first, so trimming deletes from the front. */
final class RebootLogComparator implements Comparator<File> {
    @Override
    public int compare(File a, File b) {
        long left = a.lastModified();
        long right = b.lastModified();
        return left < right ? -1 : (left == right ? 0 : 1);
    }
}
