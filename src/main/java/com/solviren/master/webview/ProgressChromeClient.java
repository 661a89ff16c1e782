/*
 * Chrome client for a WebActivity. It drives the activity's progress bar and routes bridge
 * messages sent through JavaScript confirm dialogs to the activity's work handler.
 */
package com.solviren.master.webview;

import android.os.Message;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {

    final WebActivity owner;

    ProgressChromeClient(WebActivity owner) {
        this.owner = owner;
    }

    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

    }

    public void onProgressChanged(WebView view, int progress) {
        // At 100 the bar is filled and message 0 goes to the activity handler one second later.
        // Below 100, a bar at visibility 4 (invisible) is set to 0 (visible).
        if (progress == 100) {

            this.owner.progressBar.setProgress(100);

            Message message = this.owner.getHandler().obtainMessage(0);
            this.owner.getHandler().sendMessageDelayed(message, 1000L);

        } else if (this.owner.progressBar.getVisibility() == 4)
            this.owner.progressBar.setVisibility(0);

        // Progress is clamped to at least 10, so a report of 3 shows as 10.
        if (progress < 10) {
            progress = 10;
        }
        this.owner.progressBar.setProgress(progress);

        super.onProgressChanged(view, progress);
    }

    public boolean onJsConfirm(WebView view, String url,
            String message, JsResult result) {
        boolean handled = true;
        if (null == message)
            handled = super
                    .onJsConfirm(view, url, message,
                            result);
        else if (message.startsWith("#js_invoke#")) {

            // A message of #js_invoke#{...} is cut to {...} and posted as a JsInvokeRunnable. The
            // result is confirmed even when there is no work handler, so the page gets no dialog
            // and the call is simply dropped.
            String payload = message
                    .substring("#js_invoke#".length());
            if (null != this.owner.workHandler) {
                this.owner.workHandler.post(new JsInvokeRunnable(this,
                        payload));
            }
            if (null != result)
                result.confirm();
        } else {
            if (message.startsWith("")) {
                String payload = message.substring("".length());
                if (null != this.owner.workHandler) {
                    this.owner.workHandler.post(new JsEventRunnable(this,
                            payload));

                }

                if (null != result)
                    result.confirm();
            } else {
                handled = super.onJsConfirm(view, url,
                        message, result);
            }
        }

        return handled;
    }
}
