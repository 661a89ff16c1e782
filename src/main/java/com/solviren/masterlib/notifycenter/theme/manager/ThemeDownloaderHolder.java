/*
 * Keeps a single ThemeDownloader, built when this class is first initialized.
 */
package com.solviren.masterlib.notifycenter.theme.manager;

class ThemeDownloaderHolder
{
    final static ThemeDownloader instance = new ThemeDownloader();;

    ThemeDownloaderHolder()
    {
    }

}
