/*
 * Parses an event message from page script and hands its session id and event name to the host's
 * bridge through onPageFinished.
 */
package com.solviren.master.webview;

import org.json.JSONException;
import org.json.JSONObject;

class JsEventTask implements Runnable {
   final JsChromeClient client;
   final String payload;

   JsEventTask(JsChromeClient client, String payload) {
      this.client = client;
      this.payload = payload;
   }

   @Override
   public void run() {
      String sessionId = null;
      String eventName = null;

      // A parse failure or a missing key leaves the fields null, and the bridge is still called
      // with them.
      try {
         JSONObject json = new JSONObject(this.payload);
         sessionId = json.getString("sessionId");
         eventName = json.getString("eventName");
      } catch (JSONException ignored) {
         ;
      }

      if(this.client.host.bridge != null) {
         this.client.host.bridge.onPageFinished(sessionId, eventName);
      }

   }
}
