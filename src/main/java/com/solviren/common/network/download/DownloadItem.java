package com.solviren.common.network.download;

/**
 * One file to download: where from, the name to save it under and, when known, its MD5.
 */
public class DownloadItem extends DownloadResult {
    protected String md5;
    protected long size = -1;

    public DownloadItem() {
    }

    /** The APK of the package, saved as "<package>.apk". */
    public DownloadItem(String packageName, String url) {
        this.fileName = packageName + ".apk";
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }

    /** The expected MD5, or null for no check. */
    public String getMd5() {
        return md5;
    }

    /** The expected size, or -1. */
    public long getSize() {
        return size;
    }
}
