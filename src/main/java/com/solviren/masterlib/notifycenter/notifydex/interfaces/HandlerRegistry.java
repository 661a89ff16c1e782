/*
 * Registry passed to handlers and actions; it reports whether it is enabled, refreshes, and runs
 * commands that return StatusInfo results.
 */
package com.solviren.masterlib.notifycenter.notifydex.interfaces;

import java.util.List;

public interface HandlerRegistry {
    boolean isEnabled();

    void refresh();

    List<StatusInfo> runCommands(List commands);

    StatusInfo runCommand(String command);
}
