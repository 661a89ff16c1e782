/*
 * Binder stub that answers the service's state query with the count from the wrapped
 * NotifyStateHolder's collectCount, read fresh on each call.
 */
package com.solviren.masterlib.notifycenter.client;

import com.solviren.masterlib.notifycenter.NotifyStateHolder;
import com.solviren.masterlib.notifycenter.service.NotifyStateStubBase;

final class NotifyStateStub extends NotifyStateStubBase {
    final NotifyStateHolder state;

    NotifyStateStub(NotifyStateHolder state) {
        this.state = state;
    }

    @Override
    public int getState() {
        return state.collectCount();
    }
}
