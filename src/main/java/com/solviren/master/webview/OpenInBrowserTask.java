/*
 * Handles openInBrowser. It opens the page's current URL in an outside app with an ACTION_VIEW
 * intent, and does nothing when that URL is null or empty.
 */
package com.solviren.master.webview;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

class OpenInBrowserTask
  implements Runnable
{
  final WebViewBridge bridge;
  
  OpenInBrowserTask(WebViewBridge bridge)
  {
    this.bridge = bridge;
  }
  
  @Override
  public void run()
  {
    if (TextUtils.isEmpty(this.bridge.page.currentUrl)) {
      return;
    }
    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.bridge.page.currentUrl));
    this.bridge.page.getActivity().startActivity(intent);
  }
}
