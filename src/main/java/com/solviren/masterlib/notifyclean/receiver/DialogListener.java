/*
 * Callback for two events: the home key pressed and a dialog closed.
 */
package com.solviren.masterlib.notifyclean.receiver;

public interface DialogListener {
    public void onHomePressed();

    public void onDialogClosed();
}
