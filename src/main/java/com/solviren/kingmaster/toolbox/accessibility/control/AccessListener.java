package com.solviren.kingmaster.toolbox.accessibility.control;

import java.util.List;

/**
 * Told when the packages that a clean handles have changed: the package names, and whether they
 * were cleaned.
 */
public interface AccessListener {
    void onAccessChanged(List packages, boolean cleaned);
}
