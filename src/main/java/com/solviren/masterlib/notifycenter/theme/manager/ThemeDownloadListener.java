/*
 * Checks each finished theme download and reports the outcome. On success, the saved file's MD5
 * must match the expected value, or the file is deleted. Every outcome is reported under one event
 * code with the request id and a status: "0" matched, "1" mismatched, "2" failed, with the error
 * code added for "2".
 */
package com.solviren.masterlib.notifycenter.theme.manager;

import android.text.TextUtils;

import com.solviren.common.filesystem.io.FileUtils;
import com.solviren.common.network.download.DownloadListener;
import com.solviren.common.network.download.DownloadTask;
import com.solviren.masterlib.notifycenter.theme.settings.ThemeSettings;

import java.io.File;

class ThemeDownloadListener
    implements DownloadListener
{
	final ThemeDownloader owner;
    final int requestId;
    final String savePath;
    final String expectedMd5;
    final int mode;

    ThemeDownloadListener(ThemeDownloader owner, int requestId, String savePath, String expectedMd5, int mode)
    {
        this.owner = owner;
        this.requestId = requestId;
        this.savePath = savePath;
        this.expectedMd5 = expectedMd5;
        this.mode = mode;
    }

    @Override
    public void onSuccess(DownloadTask downloadTask)
    {
        // The file is looked up as savePath plus the task's fileName, so savePath must be the
        // directory the download wrote into.
        String filePath = savePath + File.separator + downloadTask.fileName;
        File imgFile = new File(filePath);
        String status;
        if(TextUtils.equals(expectedMd5, FileUtils.getFileMd5(imgFile)))
        {
            // Only mode 1 turns the show-tips setting on, and only after the MD5 check passes.
            if(mode == 1)
                ThemeSettings.setShowTips(true);
            status = "0"; //ok
        } else
        {
            status = "1"; //md5 failed
            // A file that fails the check is removed, so a later check for a cached file will not
            // find it.
            imgFile.delete();
        }
        ThemeManager.getInstance().report(180413, new String[] {
            String.valueOf(requestId), status
        });
    }

    @Override
    public void onFailure(DownloadTask downloadTask)
    {
        ThemeManager.getInstance().report(180413, new String[] {
            String.valueOf(requestId), "2", String.valueOf(downloadTask.errorCode)
        }); 
    }
}
