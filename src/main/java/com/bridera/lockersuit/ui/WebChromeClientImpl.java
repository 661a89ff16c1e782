package com.bridera.lockersuit.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The lock screen's web page progress: the bar follows it and hides when the page is in.
 */
class WebChromeClientImpl extends WebChromeClient {
	final BaseWebview view;

	WebChromeClientImpl(BaseWebview view) {
		this.view = view;
	}

	@Override
	public void onProgressChanged(WebView webView, int newProgress) {
		view.progress = newProgress;
		view.progressBar.setProgress(newProgress);
		view.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
	}
}
