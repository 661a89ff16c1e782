package com.solviren.masterlib.notifycenter.theme.manager;

/**
 * Holds the single ThemeManager, built when this class is first loaded.
 */
class ThemeManagerHolder {
    static final ThemeManager instance = new ThemeManager();
}
