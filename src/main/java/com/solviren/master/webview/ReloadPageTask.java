/*
 * Reloads the bridge page's web view, and does nothing when the page returns none.
 */
package com.solviren.master.webview;

import android.webkit.WebView;

class ReloadPageTask implements Runnable {
   final WebViewBridge owner;

   ReloadPageTask(WebViewBridge owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      WebView view = this.owner.page.getWebView();
      if(view != null) {
         view.reload();
      }

   }
}
