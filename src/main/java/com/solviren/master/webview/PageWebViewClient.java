/*
 * Web view client for a WebActivity. It records the URL each page starts loading, lifts network
 * image blocking as resources and pages load, and starts JS API injection on a background thread
 * when a page finishes. Network links load in the same view, and other URLs go to external
 * activities through intents.
 */
package com.solviren.master.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageWebViewClient extends WebViewClient {

    PageWebViewClient(WebActivity owner) {
        this.owner = owner;
    }

    final WebActivity owner;

    public void onPageStarted(WebView view, String url,
            Bitmap favicon) {

        super.onPageStarted(view, url, favicon);

        this.owner.currentUrl = url;

    }

    public void onLoadResource(WebView view, String url) {

        super.onLoadResource(view, url);

        // Clears image blocking on every resource load, so images load even if the view started
        // with them blocked.
        view.getSettings().setBlockNetworkImage(false);
    }

    public void onPageFinished(WebView webView, String cs) {
        try {
            super.onPageFinished(webView, cs);
        } catch (Exception e) {
        }
        webView.getSettings().setBlockNetworkImage(false);

        // Each finished page starts a new plain thread, so injectJsApi runs off the UI thread and
        // can run more than once for one view.
        new Thread(new PageFinishedRunnable(this)).start();
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (URLUtil.isNetworkUrl(url)) {
            view.loadUrl(url);
        } else {
            try {
                if (url.startsWith("")) {
                    Intent intent = new Intent("android.intent.action.DIAL",
                                    Uri.parse(url));

                    this.owner.getActivity().startActivity(intent);
                } else if (url.startsWith("sms:")) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    this.owner.hostContext.startActivity(intent);
                }
            } catch (Exception e) {
            }
        }
        // Always true, so the WebView never navigates on its own. Network URLs are loaded
        // explicitly above, and failed intents are ignored.
        return true;
    }

    public void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

}
