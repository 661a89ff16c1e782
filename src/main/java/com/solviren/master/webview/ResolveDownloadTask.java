/*
 * Works out a download key from the url, type, file name and mime type through the bridge's
 * getStringArg. It then starts a FileDownloadTask with that key, which reads this task's url and
 * type.
 */
package com.solviren.master.webview;

class ResolveDownloadTask implements Runnable {
   final WebViewBridge owner;
   final String url;
   final int type;
   final String fileName;
   final String mimeType;

   ResolveDownloadTask(WebViewBridge owner, String url, int type, String fileName, String mimeType) {
      this.owner = owner;
      this.url = url;
      this.type = type;
      this.fileName = fileName;
      this.mimeType = mimeType;
   }

   @Override
   public void run() {
      String key = this.owner.getStringArg(this.url, this.type, this.fileName, this.mimeType, "url", false);
      (new FileDownloadTask(this, key)).startThread();
   }
}
