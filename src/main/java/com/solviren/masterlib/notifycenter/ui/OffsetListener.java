/*
 * Callback for a drag state code and its fractional panel offset.
 */
package com.solviren.masterlib.notifycenter.ui;

public interface OffsetListener {
    void onOffsetChanged(int state, float offset);
}
