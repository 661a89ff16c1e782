/*
 * Holds the arguments of one download request for a JsBridge. When run, it resolves the download
 * address and starts a separate thread to fetch it.
 */
package com.solviren.master.webview;

class DownloadRunnable implements Runnable {

    final JsBridge owner;
    final String url;
    final int index;
    final String fileName;
    final String referer;

    DownloadRunnable(JsBridge owner, String url,
            int index, String fileName, String referer) {
        this.owner = owner;

        this.url = url;

        this.index = index;

        this.fileName = fileName;

        this.referer = referer;

    }

    public void run() {

        // parseArgument receives every request field plus the key "url" and false. The string it
        // returns is the path that DownloadCompleteThread downloads.
        String downloadUrl = this.owner.parseArgument(this.url, this.index,
                this.fileName, this.referer, "url", false);
        new DownloadCompleteThread(this, downloadUrl).startThread();
    }
}
