/*
 * Downloads, on its own ManagedThread, the background files of available themes that are not yet
 * in the cloud directory. ThemeDownloader names each file from its URL, the same way
 * ThemeManager.getLocalThemes looks them up. The catalog version and MD5 go along with each
 * request.
 */
package com.solviren.masterlib.notifycenter.theme.manager;

import com.solviren.common.thread.ManagedThread;
import com.solviren.masterlib.notifycenter.theme.catalog.ThemeCatalogEntry;
import com.solviren.masterlib.notifycenter.theme.catalog.ThemeListLoader;
import com.solviren.masterlib.notifycenter.theme.settings.ThemeSettings;

import java.io.File;
import java.util.Iterator;

class ThemePreloadTask extends ManagedThread {

   ThemePreloadTask() {

   }

   @Override
   public void run() {
      Iterator iterator = ThemeListLoader.getAvailableThemes().iterator();
      String cloudPath = ThemeSettings.getCloudDir();
      while (iterator.hasNext()) {
         ThemeCatalogEntry themeEntry = (ThemeCatalogEntry) iterator.next();
         String fileName = ThemeDownloader.getInstance().getFileNameFromUrl(themeEntry.getUrl());
         File bgFile = new File(cloudPath, fileName);
         int count = ThemeSettings.getUseCount(themeEntry.getId());
         // A use count of 4 or more skips the download, and so does an existing file.
         if (!bgFile.exists() && count <= 3) {
            ThemeDownloader.getInstance().download(themeEntry.getId(), themeEntry
               .getVersion(), themeEntry.getUrl(), cloudPath, fileName, themeEntry.getMd5());
         }
      }
   }
}
