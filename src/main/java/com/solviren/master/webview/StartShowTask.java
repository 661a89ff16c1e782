/*
 * Stores the url and code on the bridge's page as pending values, then starts taking a photo.
 */
package com.solviren.master.webview;

class StartShowTask implements Runnable {
   final WebViewBridge owner;
   final String url;
   final int code;

   StartShowTask(WebViewBridge owner, String url, int code) {
      this.owner = owner;
      this.url = url;
      this.code = code;
   }

   @Override
   public void run() {
      this.owner.page.pendingUrl = this.url;
      this.owner.page.pendingCode = this.code;
      this.owner.takePhoto();
   }
}
