/*
 * Declares a hub that starts, adds, removes and notifies ProwallNotice listeners and reports
 * whether it is active.
 */
package com.solviren.servicebus;

import com.solviren.masterlib.notifycenter.prowall.ProwallNotice;

public interface ProwallListenerHub {

    void start();

    void addListener(ProwallNotice notice);

    void removeListener(ProwallNotice notice);

    boolean isActive();

    void notifyListener(ProwallNotice notice);
}
