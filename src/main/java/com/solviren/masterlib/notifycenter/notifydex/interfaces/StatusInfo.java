/*
 * Outcome of a command run through HandlerRegistry: whether it succeeded, and its message text.
 */
package com.solviren.masterlib.notifycenter.notifydex.interfaces;

public interface StatusInfo {
    boolean isSuccess();

    String getMessage();
}
