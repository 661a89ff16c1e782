package com.solviren.masterlib.notifycenter.notifydex;

import com.solviren.common.utils.system.RootCommandExecutor;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.HandlerRegistry;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.StatusInfo;
import com.solviren.masterlib.notifycenter.notifydex.report.CommandResultWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The tiles' root shell: enabled only with root, runs each command through the root executor.
 */
public class ShellNotifySource implements HandlerRegistry {
    @Override
    public boolean isEnabled() {
        return RootCommandExecutor.getInstance().hasRoot();
    }

    @Override
    public void refresh() {
        RootCommandExecutor.getInstance().requestRoot(false);
    }

    @Override
    public List<StatusInfo> runCommands(List commands) {
        List<StatusInfo> results = new ArrayList<StatusInfo>();
        for (Object command : commands) {
            results.add(runCommand((String) command));
        }
        return results;
    }

    @Override
    public StatusInfo runCommand(String command) {
        return new CommandResultWrapper(RootCommandExecutor.getInstance().execute(command));
    }
}
