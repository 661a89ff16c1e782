/*
 * Chrome client for a WebViewPage that drives its progress bar and takes calls from page script
 * sent as JavaScript confirm() messages. A message starting with "#js_invoke#" becomes a
 * JsInvokeTask and one starting with "#js_on#" becomes a JsEventTask. Each is posted to the host's
 * handler with its marker stripped; any other message gets the normal dialog.
 */
package com.solviren.master.webview;

import android.os.Message;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class JsChromeClient extends WebChromeClient {
   final WebViewPage host;

   JsChromeClient(WebViewPage host) {
      this.host = host;
   }

   @Override
   public void onReceivedTitle(WebView view, String title) {
      super.onReceivedTitle(view, title);
   }

   @Override
   public void onProgressChanged(WebView view, int newProgress) {
      // At 100 the bar is filled and message 0 goes to the host handler one second later; below
      // 100, a hidden bar (4 is INVISIBLE) is shown again.
      if(newProgress == 100) {
         this.host.progressBar.setProgress(100);
         Message msg = this.host.getHandler().obtainMessage(0);
         this.host.getHandler().sendMessageDelayed(msg, 1000L);
      } else if(this.host.progressBar.getVisibility() == 4) {
         this.host.progressBar.setVisibility(0);
      }

      // Shown progress never drops under 10, so 3 becomes 10 while 42 stays 42.
      int progress = newProgress < 10?10:newProgress;
      this.host.progressBar.setProgress(progress);
      super.onProgressChanged(view, progress);
   }

   @Override
   public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
      if(message == null) {
         return super.onJsConfirm(view, url, message, result);
      } else if(message.startsWith("#js_invoke#")) {
         String jsonData = message.substring("#js_invoke#".length());
         if(this.host.handler != null) {
            this.host.handler.post(new JsInvokeTask(this, jsonData));
         }

         // Confirming and returning true answers the dialog here, so no dialog appears.
         if(result != null) {
            result.confirm();
         }

         return true;
      } else if(message.startsWith("#js_on#")) {
         String jsonData = message.substring("#js_on#".length());
         if(this.host.handler != null) {
            this.host.handler.post(new JsEventTask(this, jsonData));
         }

         if(result != null) {
            result.confirm();
         }

         return true;
      } else {
         return super.onJsConfirm(view, url, message, result);
      }
   }
}
