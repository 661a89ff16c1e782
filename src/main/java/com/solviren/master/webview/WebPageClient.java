/*
 * Web view client for a WebViewPage. It records each started url as currentUrl, lifts the network
 * image block once resources load, and runs PageFinishedTask on a new thread after each finished
 * page. It handles every link itself and never leaves one to the web view.
 */
package com.solviren.master.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageClient extends WebViewClient {
   final WebViewPage host;

   WebPageClient(WebViewPage host) {
      this.host = host;
   }

   @Override
   public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      this.host.currentUrl = url;
   }

   @Override
   public void onLoadResource(WebView view, String url) {
      super.onLoadResource(view, url);
      // This runs for every resource, so any image block set earlier is lifted as soon as the
      // first resource loads.
      view.getSettings().setBlockNetworkImage(false);
   }

   @Override
   public void onPageFinished(WebView view, String url) {
      try {
         super.onPageFinished(view, url);
      } catch (Exception ignored) {
         ;
      }

      view.getSettings().setBlockNetworkImage(false);
      (new Thread(new PageFinishedTask(this))).start();
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Returning true means this method always decides: http and https urls load into the same
      // view, tel: opens the dialer, sms: goes to a VIEW intent, and other schemes are ignored.
      if(URLUtil.isNetworkUrl(url)) {
         view.loadUrl(url);
      } else {
         try {
            Intent intent;
            if(url.startsWith("tel:")) {
               intent = new Intent("android.intent.action.DIAL", Uri.parse(url));
               this.host.getActivity().startActivity(intent);
            } else if(url.startsWith("sms:")) {
               intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
               this.host.context.startActivity(intent);
            }
         } catch (Exception ignored) {
            ;
         }
      }

      return true;
   }

   @Override
   public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
   }
}
