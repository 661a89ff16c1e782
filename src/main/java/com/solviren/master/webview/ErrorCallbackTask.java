/*
 * Builds the failure reply for one JavaScript call. It sends the same handleMessageFromTcs
 * onCallback message as a success reply, but err_msg carries the error text and there is no ret
 * field. If the WebView is gone, nothing is sent.
 */
package com.solviren.master.webview;

import org.json.JSONException;
import org.json.JSONObject;

class ErrorCallbackTask implements Runnable
{
    final JsBridge bridge;
    final String sessionId;
    final int callbackId;
    final String errMsg;

    ErrorCallbackTask(JsBridge bridge, String sessionId, int callbackId, String errMsg)
    {
        this.bridge = bridge;
        this.sessionId = sessionId;
        this.callbackId = callbackId;
        this.errMsg = errMsg;
    }

    public void run()
    {
        JSONObject retObj = new JSONObject();
        try
        {
            retObj.put("sessionId", "" + this.sessionId);
            retObj.put("callbackId", "" + this.callbackId);
            retObj.put("err_msg", "" + this.errMsg);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        if (this.bridge.owner.webView != null)
        {
            // Backslashes are escaped before quotes so the JSON survives as a single-quoted
            // JavaScript string argument.
            this.bridge.owner.webView.loadUrl(String.format("javascript:handleMessageFromTcs('onCallback', '%s')", new Object[]{retObj.toString().replace("\\", "\\\\").replace("'", "\\'")}));
        }
    }
}
