/*
 * Reloads the WebView of the bridge's owning activity, and does nothing when that activity has no
 * WebView.
 */
package com.solviren.master.webview;

import android.webkit.WebView;

class ReloadRunnable implements Runnable {

    final JsBridge owner;

    ReloadRunnable(JsBridge owner) {
        this.owner = owner;
    }

    public void run() {
        WebView webView = this.owner.owner.getWebView();
        if (null != webView)
            webView.reload();
    }
}
