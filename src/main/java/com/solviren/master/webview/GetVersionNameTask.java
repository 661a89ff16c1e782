/*
 * Handles getPkgVersionName. It reads "pkgName" from the JSON params and returns the package's
 * version name, with "0.0.0" when the lookup throws.
 */
package com.solviren.master.webview;

class GetVersionNameTask
  implements Runnable
{
  final WebViewBridge bridge;
  final String sessionId;
  final int callbackId;
  final String funcName;
  final String params;
  
  GetVersionNameTask(WebViewBridge bridge, String sessionId, int callbackId, String funcName, String params)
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
    String packageName = this.bridge.getStringArg(this.sessionId, this.callbackId, this.funcName, this.params, "pkgName", false);
    // A null or empty name means getStringArg has already posted the error callback, so this task
    // sends nothing further.
    if ((packageName != null) && (!StringUtils.isEmptyOrNull(packageName))) {
      this.bridge.callbackSuccess(this.sessionId, this.callbackId, this.bridge.getVersionName(packageName));
    }
  }
}
