/*
 * Closes the activity behind the title bar; the title bar's context must be an Activity, or the
 * cast throws.
 */
package com.solviren.master.webview;

import android.app.Activity;
import android.view.View;

class CloseClickListener implements View.OnClickListener {
   final WebTitleBar titleBar;

   CloseClickListener(WebTitleBar titleBar) {
      this.titleBar = titleBar;
   }

   @Override
   public void onClick(View v) {
      ((Activity)this.titleBar.getContext()).finish();
   }
}
