package com.solviren.common.network.download;

/**
 * A DownloadListener that hands each step on under the names its subclasses use: onFail,
 * onDownloadFailed, onDownloadSucceeded, onDownloadProgress, onDownloadStopped.
 */
public abstract class DownloadCallback implements DownloadListener {

    @Override
    public void onFailure(DownloadTask task) {
        onFail(task);
    }

    public void onFail(DownloadTask task) {
        onDownloadFailed(task);
    }

    @Override
    public void onSuccess(DownloadTask task) {
        onDownloadSucceeded(task);
    }

    @Override
    public void onProgress(DownloadTask task) {
        onDownloadProgress(task);
    }

    @Override
    public void onStopped(DownloadTask task) {
        onDownloadStopped(task);
    }

    public void onDownloadFailed(DownloadEvent event) {
    }

    public void onDownloadSucceeded(DownloadEvent event) {
    }

    public void onDownloadProgress(DownloadEvent event) {
    }

    public void onDownloadStopped(DownloadEvent event) {
    }

    public void onDownloadPaused(DownloadEvent event) {
    }
}
