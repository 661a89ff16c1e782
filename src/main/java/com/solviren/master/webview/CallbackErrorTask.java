/*
 * Reports a failed bridge call back to the page. It builds a JSON object with sessionId,
 * callbackId and err_msg, then passes it to the JavaScript handleMessageFromTcs with type
 * 'onCallback', the same channel that CallbackSuccessTask uses. WebViewBridge.callbackError posts
 * it to the UI handler.
 */
package com.solviren.master.webview;

import org.json.JSONException;
import org.json.JSONObject;

class CallbackErrorTask
  implements Runnable
{
  final WebViewBridge bridge;
  final String sessionId;
  final int callbackId;
  final String errorMessage;
  
  CallbackErrorTask(WebViewBridge bridge, String sessionId, int callbackId, String errorMessage)
  {
    this.bridge = bridge;
    this.sessionId = sessionId;
    this.callbackId = callbackId;
    this.errorMessage = errorMessage;
  }
  
  @Override
  public void run()
  {
    JSONObject json = new JSONObject();
    try
    {
      json.put("sessionId", "" + this.sessionId);
      // The callback id is sent as a string, so 7 becomes "7", the same form the success payload
      // uses.
      json.put("callbackId", "" + this.callbackId);
      json.put("err_msg", "" + this.errorMessage);
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    if (this.bridge.page.webView != null)
    {
      // escape for the single-quoted JavaScript string literal
      String payload = json.toString().replace("\\", "\\\\").replace("'", "\\'");
      this.bridge.page.webView.loadUrl(String.format("javascript:handleMessageFromTcs('onCallback', '%s')", payload));
    }
  }
}
