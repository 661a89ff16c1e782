package com.bridera.lockersuit.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The lock screen's web page loading: the progress bar while it loads, the retry panel when it
 * fails; a client the page's owner set sees the links first.
 */
class WebViewClientImpl extends WebViewClient {
	final BaseWebview view;

	WebViewClientImpl(BaseWebview view) {
		this.view = view;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		if (view.webViewClient != null && view.webViewClient.shouldOverrideUrlLoading(webView, url)) {
			return true;
		}
		view.currentUrl = url;
		return false;
	}

	@Override
	public void onPageStarted(WebView webView, String url, Bitmap favicon) {
		view.loading = true;
		view.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageFinished(WebView webView, String url) {
		view.loading = false;
		view.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
		view.loading = false;
		view.contentLayout.setVisibility(View.GONE);
		view.syncLayout.setVisibility(View.VISIBLE);
	}
}
