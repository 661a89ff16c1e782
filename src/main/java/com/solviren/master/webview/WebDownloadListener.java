package com.solviren.master.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A download that the page starts is handed to the system, which opens the file's url.
 */
class WebDownloadListener implements DownloadListener {
   final WebActivity owner;

   WebDownloadListener(WebActivity owner) {
      this.owner = owner;
   }

   @Override
   public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
      try {
         Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         this.owner.getActivity().startActivity(intent);
      } catch (Exception ignored) {
      }
   }
}
