package com.solviren.masterlib.notifycenter.theme.manager;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.solviren.common.app.KApplication;
import com.solviren.common.network.download.DownloadSession;
import com.solviren.masterlib.notifycenter.theme.settings.ThemeSettings;

import java.io.File;
import java.util.ArrayList;

/**
 * Singleton that downloads theme images into a folder and skips files already on disk.
 */
public final class ThemeDownloader
{
    private static final String imageDir;

    ThemeDownloader()
    {
    }

    public static ThemeDownloader getInstance()
    {
        return ThemeDownloaderHolder.instance;
    }

    public void download(int requestId, int mode, @NonNull String url, @NonNull String savePath, @Nullable String fileName, @NonNull String md5)
    {
        // An empty url does nothing: no report, no download, no count change.
        if(!TextUtils.isEmpty(url))
        {
            String localName = fileName;
            if(TextUtils.isEmpty(fileName))
                localName = getFileNameFromUrl(url);
            File dir = new File(savePath);
            if(!dir.exists())
                dir.mkdirs();
            File file = new File(savePath, localName);
            // A file that already exists counts as downloaded. Its MD5 is not checked again here.
            if(!file.exists())
            {
                ThemeManager.getInstance().report(180412, new String[] {
                    String.valueOf(requestId)
                });
                startDownload(url, fileName, md5, new DownloadSession(KApplication.getAppContext(), savePath, new ThemeDownloadListener(this, requestId, savePath, md5, mode)));
                // The use count rises when a download starts, not when it succeeds.
                ThemeSettings.incrementUseCount(requestId);
            }
        }
    }

    /**
     * With no slash, lastIndexOf gives -1, so the whole url comes back. A trailing slash gives an
     * empty name.
     */
    public String getFileNameFromUrl(String url)
    {
        return url.substring(url.lastIndexOf("/") + 1, url.length());
    }

    private void startDownload(String url, String fileName, String md5, DownloadSession session)
    {
        // Each session carries exactly one task.
        ArrayList tasks = new ArrayList();
        tasks.add(new ThemeDownloadTask(this, fileName, url, md5));
        session.start(tasks);
    }

    /**
     * Runs once at class load and needs the application context to exist by then.
     */
    static 
    {
        imageDir = (new StringBuilder()).append(KApplication.getAppContext().getFilesDir().getAbsolutePath()).append(File.separator).append(".image").toString();
    }
}
