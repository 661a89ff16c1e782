/*
 * Sets the title bar's right-button visibility. WebViewBridge.setShowable posts this task to the
 * UI handler.
 */
package com.solviren.master.webview;

class ForwardBooleanTask
  implements Runnable
{
  final WebViewBridge bridge;
  final boolean showable;
  
  ForwardBooleanTask(WebViewBridge bridge, boolean showable)
  {
    this.bridge = bridge;
    this.showable = showable;
  }
  
  @Override
  public void run()
  {
    this.bridge.page.getTitleBar().setRightButtonShowable(this.showable);
  }
}
