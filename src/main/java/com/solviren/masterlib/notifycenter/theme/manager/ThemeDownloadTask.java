/*
 * Describes one theme file to the download library: its file name, source URL and expected MD5,
 * set once at construction.
 */
package com.solviren.masterlib.notifycenter.theme.manager;

import com.solviren.common.network.download.DownloadItem;

class ThemeDownloadTask
    extends DownloadItem
{
	final ThemeDownloader owner;

    final String fileName;
    final String url;
    final String md5;

    ThemeDownloadTask(ThemeDownloader owner, String fileName, String url, String md5)
    {
        this.owner = owner;
        this.fileName = fileName;
        this.url = url;
        this.md5 = md5;
    }

    @Override
    public String getFileName()
    {
        return fileName;
    }

    @Override
    public String getUrl()
    {
        return url;
    }

    @Override
    public String getMd5()
    {
        return md5;
    }

    @Override
    public long getSize()
    {
        // Always reports -1 as the size, so no file length is supplied to the library.
        return -1L;
    }
}
