/*
 * Parses a function call from page script and passes it to the host bridge's handleCall. The call
 * carries a session id, callback id, function name and parameter string.
 */
package com.solviren.master.webview;

import org.json.JSONException;
import org.json.JSONObject;

class JsInvokeTask implements Runnable {
   final JsChromeClient client;
   final String payload;

   JsInvokeTask(JsChromeClient client, String payload) {
      this.client = client;
      this.payload = payload;
   }

   @Override
   public void run() {
      String sessionId = null;
      String funcName = null;
      String paramStr = null;
      int callbackId = 0;

      // Keys are read in order, and a failure stops there: if callbackId is missing, sessionId is
      // kept but callbackId stays 0 and the rest stay null.
      try {
         JSONObject json = new JSONObject(this.payload);
         sessionId = json.getString("sessionId");
         callbackId = json.getInt("callbackId");
         funcName = json.getString("funcName");
         paramStr = json.getString("paramStr");
      } catch (JSONException ignored) {
         ;
      }

      if(this.client.host.bridge != null) {
         this.client.host.bridge.handleCall(sessionId, callbackId, funcName, paramStr);
      }

   }
}
