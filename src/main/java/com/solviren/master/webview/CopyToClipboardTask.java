/*
 * Handles copy2Clipboard. It copies the "info_value" string to the clipboard and returns
 * copyToClipboard's status code as the result: 0 when set, -1 when there is no clipboard, -2 on
 * failure.
 */
package com.solviren.master.webview;

class CopyToClipboardTask
  implements Runnable
{
  final WebViewBridge bridge;
  final String sessionId;
  final int callbackId;
  final String funcName;
  final String params;
  
  CopyToClipboardTask(WebViewBridge bridge, String sessionId, int callbackId, String funcName, String params)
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
    String text = this.bridge.getStringArg(this.sessionId, this.callbackId, this.funcName, this.params, "info_value", false);
    // When getStringArg returns null or an empty string, it has already posted the error callback,
    // so nothing more is sent here.
    if ((text != null) && (!StringUtils.isEmptyOrNull(text))) {
      this.bridge.callbackSuccess(this.sessionId, this.callbackId, Integer.valueOf(this.bridge.copyToClipboard(text)));
    }
  }
}
