/*
 * Runs the setRightTopBtnShowable call from JavaScript. It reads a boolean "showable" from the
 * JSON argument, asks the bridge to show or hide the top bar, and replies with the bridge's result
 * code. A missing argument or a parse failure gets an error reply instead.
 */
package com.solviren.master.webview;

import org.json.JSONException;
import org.json.JSONObject;

class SetTopButtonShowableTask implements Runnable
{
    final JsBridge bridge;
    final String params;
    final String sessionId;
    final int callbackId;
    final String funcName;

    SetTopButtonShowableTask(JsBridge bridge, String params, String sessionId, int callbackId, String funcName)
    {
        this.bridge = bridge;
        this.params = params;
        this.sessionId = sessionId;
        this.callbackId = callbackId;
        this.funcName = funcName;
    }

    public void run()
    {
        if (this.params == null)
        {
            this.bridge.sendError(this.sessionId, this.callbackId, "check_arg:params is null");
            return;
        }
        boolean showable = false;
        try
        {
            JSONObject args = new JSONObject(this.params);
            // A missing "showable" key lands in the catch and produces the parse error reply.
            showable = args.getBoolean("showable");
        }
        catch (JSONException ex)
        {
            this.bridge.sendError(this.sessionId, this.callbackId, "invoke " + this.funcName + ", parse arguments exception: " + ex.getMessage());
            return;
        }
        // The reply is setTopBarVisible's code: 0 when the change was queued, -1 when there is no
        // host view.
        this.bridge.sendCallback(this.sessionId, this.callbackId, Integer.valueOf(this.bridge.setTopBarVisible(showable)));
    }
}
