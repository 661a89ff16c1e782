/*
 * Pushes a named event to the page as an event:broadcast message to handleMessageFromTcs. The
 * payload is JSON with only an eventName field, and it is escaped the same way as callback
 * replies.
 */
package com.solviren.master.webview;

import org.json.JSONException;
import org.json.JSONObject;

class EventBroadcastTask implements Runnable
{
    final JsBridge bridge;
    final String eventName;

    EventBroadcastTask(JsBridge bridge, String eventName)
    {
        this.bridge = bridge;
        this.eventName = eventName;
    }

    public void run()
    {
        JSONObject retObj = new JSONObject();
        try
        {
            retObj.put("eventName", "" + this.eventName);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        if (this.bridge.owner.webView != null)
        {
            this.bridge.owner.webView.loadUrl(String.format("javascript:handleMessageFromTcs('event:broadcast', '%s')", new Object[]{retObj.toString().replace("\\", "\\\\").replace("'", "\\'")}));
        }
    }
}
