/*
 * Receives whether a clear-rule request succeeded, along with its answer struct if any.
 */
package com.solviren.masterlib.shark.softclear;

import QQPIM.SCGetSoftClearType;

public interface SoftClearCallback {
    public void onSoftClearResult(boolean result, SCGetSoftClearType scSoftClearReport);
}
