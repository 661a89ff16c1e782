package com.solviren.common.network.download;

/** Progress of a download, told on the downloading thread. */
public interface DownloadListener {
    void onStart(DownloadTask task);

    void onProgress(DownloadTask task);

    void onSuccess(DownloadTask task);

    void onFail(DownloadTask task);
}
