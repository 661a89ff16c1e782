/*
 * Handles setRightTopBtnShowable. It reads the boolean "showable" from the JSON params and replies
 * with setShowable's status: -1 when the page has no JS bridge, 0 once the title-bar change is
 * posted.
 */
package com.solviren.master.webview;

import org.json.JSONException;
import org.json.JSONObject;

class SetRightTopBtnTask
  implements Runnable
{
  final WebViewBridge bridge;
  final String params;
  final String sessionId;
  final int callbackId;
  final String funcName;
  
  SetRightTopBtnTask(WebViewBridge bridge, String params, String sessionId, int callbackId, String funcName)
  {
    this.bridge = bridge;
    this.params = params;
    this.sessionId = sessionId;
    this.callbackId = callbackId;
    this.funcName = funcName;
  }
  
  @Override
  public void run()
  {
    if (this.params == null)
    {
      this.bridge.callbackError(this.sessionId, this.callbackId, "check_arg:params is null");
      return;
    }
    boolean showable;
    try
    {
      // A missing "showable" key throws JSONException, which becomes the parse-error callback.
      showable = new JSONObject(this.params).getBoolean("showable");
    }
    catch (JSONException e)
    {
      this.bridge.callbackError(this.sessionId, this.callbackId, "invoke " + this.funcName + ", parse arguments exception: " + e.getMessage());
      return;
    }
    this.bridge.callbackSuccess(this.sessionId, this.callbackId, Integer.valueOf(this.bridge.setShowable(showable)));
  }
}
