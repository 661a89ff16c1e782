/*
 * Downloads, verifies, installs and launches one hard-coded package. start builds a DownloadItem
 * from a configured URL or a built-in fallback, saves it under getDownloadDir, and keeps the
 * Downloader so stop can halt it. installDownloaded later looks in that same directory for the
 * package name plus .apk, checks the archive's package name and MD5, and opens the system
 * installer. isInstalled and launch query the package manager and swallow any Throwable, answering
 * false.
 */
package com.solviren.kingmaster.root.wizard.download;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.network.download.DownloadCallback;
import com.solviren.common.network.download.DownloadItem;
import com.solviren.common.network.download.Downloader;
import com.solviren.common.utils.pm.SafePackageManager;
import com.solviren.common.utils.storage.StorageDirs;
import com.solviren.common.utils.system.FileHashUtils;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.solviren.masterlib.shark.conch.handler.UrlConfigStore;

import java.io.File;

public class KingUserDownloader
{
    /**
     * The most recent Downloader; it is null until start runs, and each start replaces it.
     */
    private Downloader task;

    KingUserDownloader()
    {
    }

    public static KingUserDownloader getInstance()
    {
        return InstanceHolder.INSTANCE;
    }

    public void start(DownloadCallback listener)
    {
        DownloadItem downloadTask;
        String url = UrlConfigStore.getUrl("com.solviren.kinguser");
        // A null or empty configured URL selects the built-in fallback address.
        if (!TextUtils.isEmpty(url))
        {
            // 服务器返回的直接下载
            downloadTask = new DownloadItem("com.solviren.kinguser", url);
        }
        else
        {
            // 服务器没有, 采用默认值
            downloadTask = new DownloadItem("com.solviren.kinguser",
                    "http://dl.example/s?aid=index&p=7&c=105153&vt=1&pf=0");
        }
        task = new Downloader(AppContextHolder.getContext(), downloadTask);
        task.setSaveDir(getDownloadDir());
        // With a null listener the Downloader gets no callback, so nothing hears about progress or
        // the outcome.
        if (listener != null)
        {
            task.setCallback(listener);
        }
        task.start();

        StatsReporter.report(180259);
    }

    public void stop()
    {
        if (task != null)
        {
            task.stop();
        }
    }

    public boolean isInstalled()
    {
        try
        {
            return SafePackageManager.getInstance().getPackageInfo("com.solviren.kinguser",
                    0) != null;
        } catch (Throwable ignored)
        {
        }
        return false;
    }

    public boolean launch()
    {
        boolean launched = false;
        try
        {
            Intent intent = SafePackageManager.getInstance().getLaunchIntentForPackage("com.solviren.kinguser");
            if (intent != null)
            {
                // The flag is set before startActivity, so once an intent exists the method
                // returns true even if the launch then throws.
                launched = true;
                AppContextHolder.getContext().startActivity(intent);

                StatsReporter.report(180261);
            }
        } catch (Throwable ignored)
        {
        }
        return launched;
    }

    private void installApk(File file)
    {
        final Intent intent = new Intent("android.intent.action.VIEW");
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        AppContextHolder.getContext().startActivity(intent);
    }

    public boolean installDownloaded()
    {
        String savePath = getDownloadDir() + File.separator + "com.solviren.kinguser" + ".apk";
        final File downloadFile = new File(savePath);
        // The expected file is the save directory, then the package name and .apk. A missing file
        // means there is nothing to install, so the method returns false.
        if (downloadFile.exists())
        {
            PackageInfo packageInfo = SafePackageManager.getInstance().getPackageArchiveInfo(savePath, PackageManager.GET_ACTIVITIES);
            // An archive that cannot be parsed, that names another package, or that fails the MD5
            // check falls through to deletion, so the next attempt must download again.
            if (packageInfo != null && TextUtils.equals(packageInfo.packageName, "com.solviren.kinguser"))
            {
                if (FileHashUtils.checkMd5(downloadFile, "191240FCB048127DB9110D1B30537FDE"))
                {
                    installApk(downloadFile);
                    return true;
                }
            }
            if (!downloadFile.delete())
            {
                // a failed delete is ignored
            }
        }
        return false;
    }

    private static String getDownloadDir()
    {
        // With external storage mounted, files go to a fixed subfolder there; otherwise they go to
        // the app's own download dir from StorageDirs. Each call computes this anew, so start and
        // installDownloaded look in the same place only while the mount state stays unchanged.
        return Environment.getExternalStorageState().equals("mounted") ? (Environment
                .getExternalStorageDirectory().getPath()
                + File.separator + "KingMaster/download")
                : StorageDirs.getDir("download").getAbsolutePath();
    }
}
