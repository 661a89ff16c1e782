package com.solviren.common.network.download;

/**
 * Told how a DownloadTask goes. Every method has an empty default, so a listener implements
 * only the ones it needs; success and failure come in two forms (onSuccess/onFailure and
 * onDownloadSuccess/onDownloadFailure), and both are called.
 */
public interface DownloadListener {
    default void onStart(DownloadTask task) {
    }

    default void onProgress(DownloadTask task) {
    }

    default void onSuccess(DownloadTask task) {
    }

    default void onFailure(DownloadTask task) {
    }

    default void onStopped(DownloadTask task) {
    }

    default void onDownloadSuccess(DownloadResult result) {
    }

    default void onDownloadFailure(DownloadResult result) {
    }
}
