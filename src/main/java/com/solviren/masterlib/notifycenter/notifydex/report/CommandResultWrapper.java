/*
 * Adapts a VTCmdResult to StatusInfo, taking success from the result and using its output field as
 * the message; the wrapped result must not be null.
 */
package com.solviren.masterlib.notifycenter.notifydex.report;

import com.solviren.common.utils.system.VTCmdResult;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.StatusInfo;

public class CommandResultWrapper implements StatusInfo {
    private final VTCmdResult result;

    public CommandResultWrapper(VTCmdResult result) {
        this.result = result;
    }

    @Override
    public boolean isSuccess() {
        return result.isSuccess();
    }

    @Override
    public String getMessage() {
        return result.output;
    }
}
