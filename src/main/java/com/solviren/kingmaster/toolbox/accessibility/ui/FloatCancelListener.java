package com.solviren.kingmaster.toolbox.accessibility.ui;

/**
 * Told when the cancel mark of the purifying view is tapped.
 */
public interface FloatCancelListener {
    void onCancelClick();
}
