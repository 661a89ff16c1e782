package com.solviren.kingmaster.toolbox.accessibility.control;

import java.util.List;

/**
 * Told when the accessibility clean settings of some apps change: the package names, and whether
 * they are now kept running (true) or stopped by a clean (false).
 */
public interface AccessListener {
    void onAccessChanged(List packages, boolean kept);
}
