package com.solviren.masterlib.notifycenter.theme.ui;

/**
 * Told of each value of a theme seekbar, with the bar's type (1 alpha, 2 blur).
 */
public interface ThemeSeekListener {
    void onSeekChanged(int type, int value);
}
