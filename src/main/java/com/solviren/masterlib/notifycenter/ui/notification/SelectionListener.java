package com.solviren.masterlib.notifycenter.ui.notification;

import java.util.ArrayList;

/**
 * Told which beans belong to the selected key (with their section companions) and which visible
 * child indexes show them.
 */
public interface SelectionListener {
    void onSelectionChanged(ArrayList beans, ArrayList childPositions, String key, boolean multiSelect);
}
