package com.solviren.masterlib.notifycenter.theme.callback;

/**
 * Told when applying a theme starts and when its background has been made (or failed).
 */
public interface ThemeApplyListener {
    void onApplyStart();

    void onApplyEnd(boolean success);
}
