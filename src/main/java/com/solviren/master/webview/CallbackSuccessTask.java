/*
 * Delivers a successful bridge result to the page through handleMessageFromTcs('onCallback', ...)
 * and then notifies an optional ProgressCallback. err_msg is "ok" here, while an error puts its
 * message text in that same field, so the page can tell the two apart.
 */
package com.solviren.master.webview;

import org.json.JSONException;
import org.json.JSONObject;

class CallbackSuccessTask
  implements Runnable
{
  final WebViewBridge bridge;
  final String sessionId;
  final int callbackId;
  final Object result;
  final ProgressCallback callback;
  
  CallbackSuccessTask(WebViewBridge bridge, String sessionId, int callbackId, Object result, ProgressCallback callback)
  {
    this.bridge = bridge;
    this.sessionId = sessionId;
    this.callbackId = callbackId;
    this.result = result;
    this.callback = callback;
  }
  
  @Override
  public void run()
  {
    JSONObject json = new JSONObject();
    try
    {
      json.put("sessionId", "" + this.sessionId);
      json.put("callbackId", "" + this.callbackId);
      json.put("err_msg", "ok");
      // The result is sent as a string: Integer 0 becomes "0", Boolean true becomes "true" and
      // null becomes "null".
      json.put("ret", "" + this.result);
    }
    catch (JSONException e) {}
    if (this.bridge.page.webView != null)
    {
      // escape for the single-quoted JavaScript string literal
      String payload = json.toString().replace("\\", "\\\\").replace("'", "\\'");
      this.bridge.page.webView.loadUrl(String.format("javascript:handleMessageFromTcs('onCallback', '%s')", payload));
    }
    // onSelect(0) runs after the page has been sent the result. callbackWithResult passes -1
    // instead when no WebView exists.
    if (this.callback != null) {
      this.callback.onSelect(0);
    }
  }
}
