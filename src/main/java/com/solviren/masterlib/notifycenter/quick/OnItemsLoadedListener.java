package com.solviren.masterlib.notifycenter.quick;

/**
 * Told once the quick-panel items are loaded (at once when they already are).
 */
public interface OnItemsLoadedListener {
    void onItemsLoaded();
}
