package com.solviren.common.network.download;

/** A DownloadListener that ignores what it does not override. */
public abstract class DownloadCallback implements DownloadListener {
    @Override
    public void onStart(DownloadTask task) {
    }

    @Override
    public void onProgress(DownloadTask task) {
    }

    @Override
    public void onSuccess(DownloadTask task) {
    }

    @Override
    public void onFail(DownloadTask task) {
    }
}
