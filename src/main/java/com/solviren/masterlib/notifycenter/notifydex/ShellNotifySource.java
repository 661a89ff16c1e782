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
    public List<StatusInfo> filterItems(List items) {
        List<StatusInfo> results = new ArrayList<StatusInfo>();
        for (Object command : items) {
            results.add(getHandler((String) command));
        }
        return results;
    }

    @Override
    public StatusInfo getHandler(String command) {
        return new CommandResultWrapper(RootCommandExecutor.getInstance().execute(command));
    }
}
