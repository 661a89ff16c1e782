package com.solviren.common.network.download;

import android.content.Context;

import com.solviren.common.utils.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads files over HTTP into a directory, one after another on a thread of its own, and
 * tells its listener of each. The task itself carries the state of the file in hand (its name,
 * progress and error code) to the listener. A file is written under a temporary name and gets
 * its own name only when complete; checking it against its MD5 is the listener's part.
 */
public class DownloadTask extends DownloadItem {
    private static final int TIMEOUT_MS = 15000;

    private final Context context;
    private final String saveDir;
    private final DownloadListener listener;
    private volatile boolean stopped;
    private volatile boolean running;

    public DownloadTask(Context context, String saveDir, DownloadListener listener) {
        this.context = context;
        this.saveDir = saveDir;
        this.savePath = saveDir;
        this.listener = listener;
    }

    public boolean isRunning() {
        return running;
    }

    /** Starts downloading the items. */
    public void start(List items) {
        final List<DownloadItem> list = new ArrayList<DownloadItem>(items);
        stopped = false;
        running = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (DownloadItem item : list) {
                        if (stopped)
                            break;
                        download(item);
                    }
                } finally {
                    running = false;
                }
            }
        }, "DownloadTask").start();
    }

    /** Stops after the current block; the unfinished file is dropped. */
    public void stop() {
        stopped = true;
    }

    void download(DownloadItem item) {
        url = item.getUrl();
        fileName = item.getFileName();
        md5 = item.getMd5();
        size = item.getSize();
        progress = 0f;
        errorCode = ERROR_NONE;
        if (listener != null)
            listener.onStart(this);
        File dir = new File(saveDir);
        dir.mkdirs();
        File dest = new File(dir, fileName == null ? "download" : fileName);
        File tmp = new File(dest.getPath() + ".tmp");
        HttpURLConnection conn = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            if (conn.getResponseCode() / 100 != 2) {
                fail(ERROR_HTTP);
                return;
            }
            long total = conn.getContentLength() > 0 ? conn.getContentLength() : size;
            in = conn.getInputStream();
            try {
                out = new FileOutputStream(tmp);
            } catch (Throwable e) {
                fail(ERROR_FILE);
                return;
            }
            byte[] buf = new byte[8192];
            long done = 0;
            int n;
            while ((n = in.read(buf)) > 0) {
                if (stopped) {
                    IoUtils.closeQuietly(out);
                    out = null;
                    tmp.delete();
                    errorCode = ERROR_STOPPED;
                    if (listener != null)
                        listener.onStopped(this);
                    return;
                }
                out.write(buf, 0, n);
                done += n;
                if (total > 0) {
                    progress = Math.min(1f, (float) done / total);
                    if (listener != null)
                        listener.onProgress(this);
                }
            }
            out.close();
            out = null;
            dest.delete();
            if (!tmp.renameTo(dest)) {
                fail(ERROR_FILE);
                return;
            }
            progress = 1f;
            if (listener != null) {
                listener.onSuccess(this);
                listener.onDownloadSuccess(this);
            }
        } catch (Throwable e) {
            tmp.delete();
            fail(ERROR_NETWORK);
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
            if (conn != null)
                conn.disconnect();
        }
    }

    private void fail(int code) {
        errorCode = code;
        if (listener != null) {
            listener.onFailure(this);
            listener.onDownloadFailure(this);
        }
    }
}
