package com.solviren.common.utils.system.root.check;

/**
 * A root (or accessibility) check that a page or layer runs through its host.
 */
public interface RootCheckCallback {

    /** Starts the check; force asks again even after an earlier refusal. */
    void start(boolean force);

    /** Asks for root; the host hands the answer to the page that asked. */
    void requestRoot(boolean force);

    /** As requestRoot(force); a host may also show its tips. */
    default void requestRoot(boolean force, boolean showTips) {
        requestRoot(force);
    }
}
