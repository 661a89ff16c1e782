/*
 * Sends a named event to the page by calling its JavaScript handleMessageFromTcs with type
 * 'event:broadcast' and a JSON payload holding "eventName". WebViewBridge.broadcastEvent posts
 * this task to the page's UI handler.
 */
package com.solviren.master.webview;

import org.json.JSONException;
import org.json.JSONObject;

class BroadcastEventTask implements Runnable {
    final WebViewBridge bridge;
    final String eventName;

    BroadcastEventTask(WebViewBridge bridge, String eventName) {
        this.bridge = bridge;
        this.eventName = eventName;
    }

    @Override
    public void run() {
        JSONObject jSONObject = new JSONObject();
        try {
            // Joining with "" turns a null name into the text "null" instead of leaving the key
            // out.
            jSONObject.put("eventName", "" + this.eventName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (this.bridge.page.webView != null) {
            // escape for the single-quoted JavaScript string literal
            String payload = jSONObject.toString().replace("\\", "\\\\").replace("'", "\\'");
            // Backslashes are doubled before quotes are escaped. In the other order, the backslash
            // added before a quote would itself be doubled, which would end the literal early.
            this.bridge.page.webView.loadUrl(String.format("javascript:handleMessageFromTcs('event:broadcast', '%s')", payload));
        }
    }
}
