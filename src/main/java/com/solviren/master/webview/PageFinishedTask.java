/*
 * Calls the host page's loadScript; WebPageClient runs it on a new thread.
 */
package com.solviren.master.webview;

class PageFinishedTask implements Runnable {
   final WebPageClient client;

   PageFinishedTask(WebPageClient client) {
      this.client = client;
   }

   @Override
   public void run() {
      this.client.host.loadScript();
   }
}
