/*
 * Runs one download on a ManagedThread and reports the outcome to the JsBridge that owns the
 * originating request.
 */
package com.solviren.master.webview;

import java.io.File;

import com.solviren.common.thread.ManagedThread;

class DownloadCompleteThread extends ManagedThread {

    final DownloadRunnable parent;
    final String path;

    DownloadCompleteThread(DownloadRunnable parent,
            String path) {
        this.parent = parent;
        this.path = path;

    }

    public void run() {

        // A null file counts as a failed download; otherwise the callback carries the file's
        // absolute path. Both reports use the request's original url and index, not the resolved
        // path.
        File file = this.parent.owner.downloadImage(this.path);

        if (file == null)
            this.parent.owner.sendError(this.parent.url, this.parent.index,
                    "download fail");
        else
            this.parent.owner.sendCallback(this.parent.url, this.parent.index,
                    file.getAbsolutePath());
    }
}
