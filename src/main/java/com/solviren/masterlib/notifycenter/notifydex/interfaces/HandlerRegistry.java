package com.solviren.masterlib.notifycenter.notifydex.interfaces;

import java.util.List;

/**
 * Passed to HandlerFactory.createAction as the handler's callback.
 */
public interface HandlerRegistry {
    boolean isEnabled();

    void refresh();

    List<StatusInfo> filterItems(List items);

    StatusInfo getHandler(String id);
}
