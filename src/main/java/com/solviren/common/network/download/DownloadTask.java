package com.solviren.common.network.download;

/** One file to fetch: its name, where from, and how far the fetch has come (0..1). */
public class DownloadTask {
    public final String name;
    public final String url;
    public volatile float progress;

    public DownloadTask(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
