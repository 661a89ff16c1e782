/*
 * Parses a call message from the page and passes its session id, callback id, function name and
 * parameter string to the bridge of the owning activity.
 */
package com.solviren.master.webview;

import org.json.JSONException;
import org.json.JSONObject;

class JsInvokeRunnable implements Runnable {

    final ProgressChromeClient parent;
    final String json;

    JsInvokeRunnable(ProgressChromeClient parent,
            String json) {
        this.parent = parent;
        this.json = json;
    }

    public void run() {
        String paramStr = null;
        int callbackId = 0;
        String funcName = null;
        String sessionId = null;
        // Fields are read in order and errors are swallowed, so everything after a missing or bad
        // field keeps its default: null strings and callback id 0. A message without funcName, for
        // instance, still reaches handleCall with funcName and paramStr null.
        try {
            JSONObject jsonObject = new JSONObject(json);
            sessionId = jsonObject.getString("sessionId");
            callbackId = jsonObject.getInt("callbackId");
            funcName = jsonObject.getString("funcName");
            paramStr = jsonObject.getString("paramStr");
        } catch (JSONException e) {
        }
        if (parent.owner.jsBridge != null) {
            parent.owner.jsBridge.handleCall(sessionId, callbackId, funcName, paramStr);
        }
    }
}
