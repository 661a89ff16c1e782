// Stand-in for the StartApp ad SDK: the event types and filter bases that its bundled filter
// package (com.startapp.sdk.filter) builds on. The stand-in SDK raises no events itself.
package com.startapp.sdk.filter;

import android.content.Context;

import com.startapp.sdk.events.EventDispatcher;

import java.util.Map;

/** A filter that is also an action: started, it feeds what it sees to a dispatcher until stopped. */
abstract class ActionBase extends Filter {

    protected final String action;
    protected final Map<String, String> params;

    ActionBase(String action, Map<String, String> params) {
        this.action = action;
        this.params = params;
    }

    public void start(Context context, EventDispatcher dispatcher) throws Exception {
    }

    public void stop(Context context) throws Exception {
    }
}
