package com.solviren.servicebus;

import com.solviren.masterlib.notifycenter.prowall.ProwallNotice;

/**
 * Contract for starting the hub and adding, removing and notifying ProwallNotice listeners.
 */
public interface ProwallListenerHub {

    void start();

    void addListener(ProwallNotice prowallnotice);

    void removeListener(ProwallNotice prowallnotice);

    boolean isActive();

    void notifyListener(ProwallNotice prowallnotice);
}
