package com.solviren.common.network.download;

/**
 * The state of a download that listeners are told of: which file, how far (progress from 0 to
 * 1) and, after a failure, why (errorCode).
 */
public class DownloadEvent {
    public static final int ERROR_NONE = 0;
    public static final int ERROR_NETWORK = 1;
    public static final int ERROR_HTTP = 2;
    public static final int ERROR_FILE = 3;
    public static final int ERROR_STOPPED = 4;

    public String url;
    public String fileName;
    public String savePath;
    public volatile float progress;
    public int errorCode;
}
