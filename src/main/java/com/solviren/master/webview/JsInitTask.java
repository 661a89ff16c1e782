/*
 * Runs the given script in the web view. It then sends the page a "sys:init" message through
 * handleMessageFromTcs, with a log type and a fresh session id, in that order.
 */
package com.solviren.master.webview;

import org.json.JSONException;
import org.json.JSONObject;

class JsInitTask implements Runnable {
   final WebActivity host;
   final String script;

   JsInitTask(WebActivity host, String script) {
      this.host = host;
      this.script = script;
   }

   @Override
   public void run() {
      if(this.host.webView != null) {
         this.host.webView.loadUrl("javascript:" + this.script);
         JSONObject initData = new JSONObject();

         try {
            initData.put("logType", pelmelix.common.d.h.a()?"console":"none");
            // Session ids take the clock in milliseconds, e.g. WebSession_12345 at 12345 ms.
            initData.put("sessionId", "WebSession_" + System.currentTimeMillis());
         } catch (JSONException ignored) {
            ;
         }

         this.host.webView.loadUrl(String.format("javascript:handleMessageFromTcs(\'sys:init\', \'%s\')", new Object[]{initData.toString()}));
      }

   }
}
