/*
 * Handles setTitle. It reads "title", replies with setPageTitle's status and then broadcasts a
 * titleChange event. Both go to the UI handler in that order, so the reply comes before the event.
 */
package com.solviren.master.webview;

class SetTitleTask
  implements Runnable
{
  final WebViewBridge bridge;
  final String sessionId;
  final int callbackId;
  final String funcName;
  final String params;
  
  SetTitleTask(WebViewBridge bridge, String sessionId, int callbackId, String funcName, String params)
  {
    this.bridge = bridge;
    this.sessionId = sessionId;
    this.callbackId = callbackId;
    this.funcName = funcName;
    this.params = params;
  }
  
  @Override
  public void run()
  {
    // allowEmpty is true, so "" is passed on as a title. Only a failed read stops the task.
    String title = this.bridge.getStringArg(this.sessionId, this.callbackId, this.funcName, this.params, "title", true);
    if (title != null)
    {
      this.bridge.callbackSuccess(this.sessionId, this.callbackId, Integer.valueOf(this.bridge.setPageTitle(title)));
      this.bridge.broadcastEvent("titleChange");
    }
  }
}
