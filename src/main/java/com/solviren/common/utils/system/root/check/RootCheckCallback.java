package com.solviren.common.utils.system.root.check;

/**
 * A root (or accessibility) check that a page or layer runs through its host.
 */
public interface RootCheckCallback {
    /** Starts the check. */
    void start(boolean showTips);

    /** Asks for root. */
    void requestRoot(boolean ask);

    void requestRoot(boolean ask, boolean showTips);
}
