/*
 * Parses an event message from the page and forwards its session id and event name to the bridge
 * of the owning activity.
 */
package com.solviren.master.webview;

import org.json.JSONException;
import org.json.JSONObject;

class JsEventRunnable implements Runnable {

    final ProgressChromeClient parent;
    final String json;

    JsEventRunnable(ProgressChromeClient parent,
            String json) {
        this.parent = parent;
        this.json = json;
    }

    public void run() {
        String eventName = null;
        String sessionId = null;
        // Parse errors are ignored. Fields read before a failure keep their values and the rest
        // stay null, so a message without eventName still forwards its sessionId with a null name.
        try {
            JSONObject jsonObject = new JSONObject(json);
            sessionId = jsonObject.getString("sessionId");
            eventName = jsonObject.getString("eventName");
        } catch (JSONException e) {
        }

        // Nothing is forwarded while the activity has no bridge.
        if (parent.owner.jsBridge != null) {
            parent.owner.jsBridge.onPageFinished(sessionId, eventName);
        }
    }
}
