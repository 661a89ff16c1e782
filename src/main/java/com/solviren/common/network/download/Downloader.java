package com.solviren.common.network.download;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Fetches one DownloadItem into the save directory on a thread of its own, telling the callback
 * about start, progress and the end. The file is written under a ".tmp" name and renamed when
 * complete, so a half file never stands under the final name. stop() ends it as a failure.
 */
public class Downloader {

    private final Context context;
    private final DownloadItem item;
    private String saveDir;
    private DownloadListener callback;
    private volatile boolean stopped;
    private Thread thread;

    public Downloader(Context context, DownloadItem item) {
        this.context = context;
        this.item = item;
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    public void setCallback(DownloadListener callback) {
        this.callback = callback;
    }

    File getTarget() {
        String dir = saveDir != null ? saveDir : context.getFilesDir().getAbsolutePath();
        return new File(dir, item.getFileName());
    }

    public synchronized void start() {
        stopped = false;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, "Downloader-" + item.name);
        thread.start();
    }

    public void stop() {
        stopped = true;
    }

    void download() {
        File target = getTarget();
        File temp = new File(target.getPath() + ".tmp");
        item.progress = 0f;
        if (callback != null) callback.onStart(item);
        boolean ok = false;
        InputStream in = null;
        OutputStream out = null;
        try {
            target.getParentFile().mkdirs();
            URLConnection connection = new URL(item.url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            long total = connection.getContentLength();
            in = connection.getInputStream();
            out = new FileOutputStream(temp);
            byte[] buffer = new byte[8192];
            long done = 0;
            int read;
            while (!stopped && (read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    item.progress = (float) done / total;
                    if (callback != null) callback.onProgress(item);
                }
            }
            out.close();
            out = null;
            ok = !stopped && (!target.exists() || target.delete()) && temp.renameTo(target);
        } catch (Throwable t) {
            ok = false;
        } finally {
            close(in);
            close(out);
            if (!ok) temp.delete();
        }
        if (ok) {
            item.progress = 1f;
            if (callback != null) callback.onSuccess(item);
        } else if (callback != null) {
            callback.onFail(item);
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Throwable ignored) {
            }
        }
    }
}
