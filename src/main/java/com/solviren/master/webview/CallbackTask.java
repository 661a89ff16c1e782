/*
 * Builds the success reply for one JavaScript call and delivers it to the page. It does this by
 * loading a javascript: URL that calls handleMessageFromTcs with the JSON. An optional listener is
 * then told 0, meaning the reply was handed to the WebView.
 */
package com.solviren.master.webview;

import org.json.JSONException;
import org.json.JSONObject;

class CallbackTask implements Runnable
{
    final JsBridge bridge;
    final String sessionId;
    final int callbackId;
    final Object result;
    final ProgressListener callback;

    CallbackTask(JsBridge bridge, String sessionId, int callbackId, Object result, ProgressListener callback)
    {
        this.bridge = bridge;
        this.sessionId = sessionId;
        this.callbackId = callbackId;
        this.result = result;
        this.callback = callback;
    }

    public void run()
    {
        JSONObject retObj = new JSONObject();
        try
        {
            // Each value is converted to a string with "" +, so a null result is sent as "null"
            // and true as "true".
            retObj.put("sessionId", "" + this.sessionId);
            retObj.put("callbackId", "" + this.callbackId);
            retObj.put("err_msg", "ok");
            retObj.put("ret", "" + this.result);
        }
        catch (JSONException e)
        {
        }
        if (this.bridge.owner.webView != null)
        {
            // Backslashes are doubled before single quotes are escaped, so the JSON fits inside
            // the single-quoted JS literal; for example, it's becomes it\'s. Swapping the two
            // replaces would double the backslashes added for the quotes.
            this.bridge.owner.webView.loadUrl(String.format("javascript:handleMessageFromTcs('onCallback', '%s')", new Object[]{retObj.toString().replace("\\", "\\\\").replace("'", "\\'")}));
        }
        if (this.callback != null)
        {
            this.callback.onProgress(0);
        }
    }
}
