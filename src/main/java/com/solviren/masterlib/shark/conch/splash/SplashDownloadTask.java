/*
 * Describes one splash picture for DownloadTask: its target file name and source URL. getMd5
 * returns null, so no checksum is supplied, and getSize returns -1 instead of a known length.
 */
package com.solviren.masterlib.shark.conch.splash;

import com.solviren.common.network.download.DownloadItem;

class SplashDownloadTask extends DownloadItem {
    final SplashManager manager;
    final String fileName;
    final String url;

    SplashDownloadTask(SplashManager manager, String fileName, String url) {
        this.manager = manager;
        this.fileName = fileName;
        this.url = url;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getMd5() {
        return null;
    }

    @Override
    public long getSize() {
        return -1;
    }
}
