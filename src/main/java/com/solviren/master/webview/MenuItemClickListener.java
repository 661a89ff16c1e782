/*
 * Acts on the chosen row of the more-menu popup, using the url the page was launched with rather
 * than the page now shown. Row 0 shares that url as plain text through a chooser, row 1 reloads
 * the web view, and row 2 opens the url with a VIEW intent in another app.
 */
package com.solviren.master.webview;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.solviren.common.uilib.PopupMenuWindow;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.common.utils.pm.ToastUtil;
import com.kingstudio.purify.R;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
   final MoreMenuClickListener parent;
   final String url;
   final PopupMenuWindow popup;

   MenuItemClickListener(MoreMenuClickListener parent, String url, PopupMenuWindow popup) {
      this.parent = parent;
      this.url = url;
      this.popup = popup;
   }

   @Override
   public void onItemClick(AdapterView<?> l, View v, int position, long id) {
      // Positions follow the order of the menu's string array; any other position does nothing but
      // still closes the popup.
      switch(position) {
      case 0:
         Intent chooser = new Intent("android.intent.action.SEND");
         chooser.setType("text/plain");
         chooser.putExtra("android.intent.extra.TEXT", this.url);
         this.parent.host.getContext().startActivity(Intent.createChooser(chooser, AppContext.getResources().getString(R.string.share_title)));
         break;
      case 1:
         WebView refresh = this.parent.host.getWebView();
         if(refresh != null) {
            refresh.reload();
         }
         break;
      case 2:
         // A null or empty url can't be opened, so a toast is shown instead.
         if(!TextUtils.isEmpty(this.url)) {
            Intent externalBrowser = new Intent("android.intent.action.VIEW", Uri.parse(this.url));
            this.parent.host.getContext().startActivity(externalBrowser);
         } else {
            ToastUtil.show(this.parent.host.getString(2131165900L), 1);
         }
      }

      if(this.popup != null) {
         this.popup.dismiss();
      }

   }
}
