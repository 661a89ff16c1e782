package com.solviren.kingmaster.toolbox.processwall.clean;

import com.solviren.kingmaster.toolbox.accessibility.control.AccessListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the registered listeners which packages the process wall's clean has stopped.
 */
public class ProcessCleanManager {
    private static final ProcessCleanManager instance = new ProcessCleanManager();
    private final List<AccessListener> listeners = new ArrayList<AccessListener>();

    public static ProcessCleanManager getInstance() {
        return instance;
    }

    public synchronized void addListener(AccessListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(AccessListener listener) {
        listeners.remove(listener);
    }

    void notifyCleaned(List packages) {
        List<AccessListener> copy;
        synchronized (this) {
            copy = new ArrayList<AccessListener>(listeners);
        }
        for (AccessListener listener : copy) {
            listener.onAccessChanged(packages, false);
        }
    }
}
