package com.solviren.common.network.download;

import android.content.Context;

/**
 * A DownloadTask, under the name the theme downloads use.
 */
public class DownloadSession extends DownloadTask {
    public DownloadSession(Context context, String saveDir, DownloadListener listener) {
        super(context, saveDir, listener);
    }
}
