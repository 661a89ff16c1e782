package com.solviren.common.network.download;

import android.content.Context;

import java.util.Collections;

/**
 * Downloads one item into a directory, telling a DownloadCallback.
 */
public class Downloader {
    private final Context context;
    private final DownloadItem item;
    private String saveDir;
    private DownloadCallback callback;
    private DownloadTask task;

    public Downloader(Context context, DownloadItem item) {
        this.context = context;
        this.item = item;
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    public void start() {
        task = new DownloadTask(context, saveDir, callback);
        task.start(Collections.singletonList(item));
    }

    public void stop() {
        if (task != null)
            task.stop();
    }
}
