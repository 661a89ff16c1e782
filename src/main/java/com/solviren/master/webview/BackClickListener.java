/*
 * Handles the left title-bar icon: steps back in the web view's history and switches the title bar
 * to close mode, finishes the activity when there is no history, and shows a toast when there is
 * no web view.
 */
package com.solviren.master.webview;

import android.view.View;

import com.solviren.common.utils.pm.ToastUtil;

class BackClickListener implements View.OnClickListener {
   final WebActivity host;

   BackClickListener(WebActivity host) {
      this.host = host;
   }

   @Override
   public void onClick(View v) {
      if(this.host.webView != null) {
         if(this.host.webView.canGoBack()) {
            this.host.webView.goBack();
            this.host.titleBar.showCloseMode();
         } else {
            this.host.getActivity().finish();
         }
      } else {
         ToastUtil.show(this.host.getString(2131165900L), 0);
      }

   }
}
