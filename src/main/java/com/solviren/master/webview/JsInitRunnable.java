/*
 * Injects a decrypted script into a WebViewPage, then sends the page an init message carrying a
 * log mode and a fresh session id. WebViewPage.loadScript posts it through the page's handler.
 */
package com.solviren.master.webview;

import org.json.JSONException;
import org.json.JSONObject;

class JsInitRunnable implements Runnable {

    final WebViewPage page;
    final String script;

    JsInitRunnable(WebViewPage webPage, String script) {
        this.page = webPage;
        this.script = script;
    }

    @Override
    public void run() {
        // Returns early when the page's WebView is gone, for example after onDestroy.
        if (this.page.webView == null) {
            return;
        }
        this.page.webView.loadUrl("javascript:" + this.script);

        JSONObject jObject = new JSONObject();

        try {

            // logType is console when pelmelix.common.d.h.a() returns true, otherwise none. The
            // session id is WebSession_ followed by the current time in milliseconds.
            jObject.put("logType", pelmelix.common.d.h.a() ? "console" : "none");
            jObject.put("sessionId", new StringBuilder("WebSession_").append(System.currentTimeMillis()).toString());

        } catch (JSONException e) {

            //ignore
        }

        this.page.webView.loadUrl(String.format("javascript:handleMessageFromTcs('sys:init', '%s')", jObject.toString()));
    }
}
