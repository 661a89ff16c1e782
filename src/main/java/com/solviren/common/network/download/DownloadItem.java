package com.solviren.common.network.download;

/** A package to fetch: saved as "<name>.apk". */
public class DownloadItem extends DownloadTask {
    public DownloadItem(String name, String url) {
        super(name, url);
    }

    public String getFileName() {
        return name + ".apk";
    }
}
