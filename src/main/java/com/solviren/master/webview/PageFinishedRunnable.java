/*
 * Calls injectJsApi on the client's WebActivity. PageWebViewClient runs it on a new thread.
 */
package com.solviren.master.webview;

class PageFinishedRunnable implements Runnable {

    final PageWebViewClient owner;

    PageFinishedRunnable(PageWebViewClient client) {
        this.owner = client;
    }

    public void run() {
        this.owner.owner.injectJsApi();
    }
}
