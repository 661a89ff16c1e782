/*
 * Decides between cleaning at once and asking first: with accessibility access running or without
 * the layer's permission it cleans the selected apps, otherwise it shows the confirm dialog.
 */
package com.solviren.master.main.ui.page.layer;

class UpdateDialogTask implements Runnable {
    final CleanAccessibilityCheckTask parent;
    final boolean access;

    UpdateDialogTask(CleanAccessibilityCheckTask parent, boolean access){
        this.parent = parent;
        this.access = access;
    }
    @Override
    public void run() {
        boolean pms = parent.layer.isPermissionGranted();
        // Example: access false with permission granted leads to the dialog.
        if (access || !pms) {
            parent.layer.cleanSelectedApps();
        } else {
            parent.layer.confirmDialog.show();
            // The dialog is counted and its time recorded right after it appears.
            parent.layer.runningChecker.incrementDialogCount();
            parent.layer.runningChecker.recordDialogTime();
        }
    }
}
