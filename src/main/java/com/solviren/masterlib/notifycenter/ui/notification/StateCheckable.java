/*
 * Lets a component report through isBusy whether it is currently busy.
 */
package com.solviren.masterlib.notifycenter.ui.notification;

public interface StateCheckable {
    public abstract boolean isBusy();
}
