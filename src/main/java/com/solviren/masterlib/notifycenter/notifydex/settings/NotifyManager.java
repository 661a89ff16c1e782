package com.solviren.masterlib.notifycenter.notifydex.settings;

import com.solviren.masterlib.notifycenter.notifydex.interfaces.HandlerFactory;

/**
 * Holds the handler factory of the notify-center plug-in. The loader of that plug-in hands it in;
 * until then there is none, and the tiles' guide fallbacks do nothing.
 */
public class NotifyManager {
    private static final NotifyManager instance = new NotifyManager();

    private volatile HandlerFactory handler;

    public static NotifyManager getInstance() {
        return instance;
    }

    public HandlerFactory getHandler() {
        return handler;
    }

    public void setHandler(HandlerFactory handler) {
        this.handler = handler;
    }
}
