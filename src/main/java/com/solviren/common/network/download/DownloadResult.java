package com.solviren.common.network.download;

/**
 * The outcome of a download, as DownloadListener.onDownloadSuccess/onDownloadFailure get it.
 */
public class DownloadResult extends DownloadEvent {
}
