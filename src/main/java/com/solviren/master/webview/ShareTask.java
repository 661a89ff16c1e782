/*
 * Handles share2App. It opens the system share chooser with a plain-text message made from the
 * optional "text" param and the page's current URL. Unparsable or missing params are ignored, and
 * then only the URL is shared.
 */
package com.solviren.master.webview;

import android.content.Intent;

import com.kingstudio.purify.R;

import org.json.JSONObject;

import com.solviren.common.utils.pm.AppContext;

class ShareTask
  implements Runnable
{
  final WebViewBridge bridge;
  final String params;
  
  ShareTask(WebViewBridge bridge, String params)
  {
    this.bridge = bridge;
    this.params = params;
  }
  
  @Override
  public void run()
  {
    Intent intent = new Intent("android.intent.action.SEND");
    intent.setType("text/plain");
    String text = null;
    if (this.params != null) {
      try
      {
        text = new JSONObject(this.params).getString("text");
      }
      catch (Exception e) {}
    }
    // With text "Look" and URL u the message is "Look", a newline, then u; without text it is just
    // u.
    if (text != null) {
      intent.putExtra("android.intent.extra.TEXT", text + "\n" + this.bridge.page.currentUrl);
    } else {
      intent.putExtra("android.intent.extra.TEXT", this.bridge.page.currentUrl);
    }
    this.bridge.page.getHostActivity().startActivity(Intent.createChooser(intent,
        AppContext.get().getString(R.string.share_title)));
  }
}
