/*
 * Writes a title to the page's title bar. setPageTitle posts this task to the UI handler after its
 * checks pass.
 */
package com.solviren.master.webview;

class SetPageTitleTask
  implements Runnable
{
  final WebViewBridge bridge;
  final String title;
  
  SetPageTitleTask(WebViewBridge bridge, String title)
  {
    this.bridge = bridge;
    this.title = title;
  }
  
  @Override
  public void run()
  {
    this.bridge.page.getTitleBar().setTitle(this.title);
  }
}
