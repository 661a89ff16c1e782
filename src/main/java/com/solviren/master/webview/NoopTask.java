/*
 * Does nothing when run; notifyPageLoaded posts it after a titled page loads.
 */
package com.solviren.master.webview;

class NoopTask
  implements Runnable
{
  final WebViewBridge bridge;
  
  NoopTask(WebViewBridge bridge)
  {
    this.bridge = bridge;
  }
  
  @Override
  public void run() {}
}
