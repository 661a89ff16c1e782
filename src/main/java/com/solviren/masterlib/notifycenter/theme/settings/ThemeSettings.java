/*
 * Keeps the notification theme settings in the "notify_theme" SharedPreferences file under short
 * fixed keys. Each setter commits at once. Per-item keys are made by appending an id or path to a
 * prefix: "nct8" with theme 5 gives "nct85". Also builds the storage folders: the sdcard root plus
 * the package name, then ".theme", with "album" and "cloud" beneath it.
 */
package com.solviren.masterlib.notifycenter.theme.settings;

import android.content.SharedPreferences;

import com.solviren.common.app.KApplication;
import com.solviren.common.filesystem.io.StorageUtils;
import com.solviren.common.filesystem.storage.FileStorage;
import com.solviren.masterlib.notifycenter.theme.catalog.ThemeCatalogEntry;
import com.solviren.masterlib.notifycenter.theme.catalog.ThemeListLoader;
import com.solviren.masterlib.notifycenter.theme.manager.ThemeDownloader;

import java.io.File;
import java.util.List;

public class ThemeSettings
{
    public ThemeSettings()
    {
    }

    /**
     * Every getter and setter fetches the preferences again through this call, so no instance is
     * cached here.
     */
    private static SharedPreferences getPreferences()
    {
        return FileStorage.getSharedPreferences(KApplication.getAppContext(), "notify_theme");
    }

    public static void setThemeEnabled(boolean isChecked)
    {
        // commit() writes to disk synchronously on the calling thread; its boolean result is
        // ignored here and in the other setters.
        getPreferences().edit().putBoolean("nct1", isChecked).commit();
    }

    public static void setThemeType(int index)
    {
        getPreferences().edit().putInt("nct2", index).commit();
    }

    public static int getThemeType()
    {
        // Returns 0 when no theme type has been saved.
        return getPreferences().getInt("nct2", 0);
    }

    public static void setLastUpdateTime(long currenttime)
    {
        getPreferences().edit().putLong("nct3", currenttime).commit();
    }

    public static long getLastUpdateTime()
    {
        return getPreferences().getLong("nct3", 0L);
    }

    public static void setAutoDownload(boolean autoDownload)
    {
        getPreferences().edit().putBoolean("nct5", autoDownload).commit();
    }

    public static boolean isAutoDownload()
    {
        return getPreferences().getBoolean("nct5", false);
    }

    public static void setShowTips(boolean showTips)
    {
        getPreferences().edit().putBoolean("nct6", showTips).commit();
    }

    public static boolean getShowTips()
    {
        // Tips default to shown until a false is stored.
        return getPreferences().getBoolean("nct6", true);
    }

    public static void setWifiOnly(boolean wifionly)
    {
        getPreferences().edit().putBoolean("nct7", wifionly).commit();
    }

    public static boolean isWifiOnly()
    {
        return getPreferences().getBoolean("nct7", false);
    }

    public static void incrementUseCount(int themeId)
    {
        // A missing count reads as 1, so the first increment stores 2: theme 7 never counted gives
        // 1 + 1 = 2 under "nct87".
        int count = 1 + getUseCount(themeId);
        getPreferences().edit().putInt((new StringBuilder()).append("nct8").append(themeId).toString(), count).commit();
    }

    //查询某个资源的引用数量
    public static int getUseCount(int themeId)
    {
        // The default of 1 means an unseen theme counts as one use.
        return getPreferences().getInt((new StringBuilder()).append("nct8").append(themeId).toString(), 1);
    }

    public static void setSelectedPath(String selectedPath)
    {
        getPreferences().edit().putString("nct10", selectedPath).commit();
    }

    public static String getSelectedPath()
    {
        // The string "-1" is returned when nothing has been selected.
        return getPreferences().getString("nct10", "-1");
    }

    public static void setItemSelected(int id, boolean selected)
    {
        getPreferences().edit().putBoolean((new StringBuilder()).append("nct11").append(id).toString(), selected).commit();
    }

    public static boolean isItemSelected(int id)
    {
        return getPreferences().getBoolean((new StringBuilder()).append("nct11").append(id).toString(), false);
    }

    public static void setItemPosition(String key, int position)
    {
        // NotifyThemeContainer stores image paths and stringified cloud theme ids as keys here,
        // each mapped to its list position.
        getPreferences().edit().putInt((new StringBuilder()).append("nct14").append(key).toString(), position).commit();
    }

    public static int getItemPosition(String key)
    {
        return getPreferences().getInt((new StringBuilder()).append("nct14").append(key).toString(), 0);
    }

    public static void setCurrentThemeIndex(int index)
    {
        getPreferences().edit().putInt("nct15", index).commit();
    }

    public static int getCurrentThemeIndex()
    {
        // -1 means no cloud theme index has been saved; NotifyThemeContainer also writes -1 for
        // non-cloud themes.
        return getPreferences().getInt("nct15", -1);
    }

    public static void setCurrentThemePath(String path)
    {
        getPreferences().edit().putString("nct16", path).commit();
    }

    public static String getCurrentThemePath()
    {
        // Returns an empty string if no theme path was saved.
        return getPreferences().getString("nct16", "");
    }

    public static void setNotifyEnabled(boolean enabled)
    {
        getPreferences().edit().putBoolean("nct17", enabled).commit();
    }

    public static boolean isNotifyEnabled()
    {
        return getPreferences().getBoolean("nct17", true);
    }

    //判断是否已有类型为1的云控主题图片缓存在本地
    public static boolean hasCachedTheme()
    {
        boolean ret = false;
        List list = ThemeListLoader.getAvailableThemes();
        // Each catalog entry's file name comes from its URL, and the file is looked for in the
        // cloud folder.
        String cloudDir = getCloudDir();
        for(ThemeCatalogEntry entry : (List<ThemeCatalogEntry>) list)
        {
            String cloudPic = ThemeDownloader.getInstance().getFileNameFromUrl(entry.getUrl());
            File file = new File(cloudDir, cloudPic);
            // An entry counts only if its file exists, its type is 1 and the wifi-only setting is
            // on; an empty list returns false.
            if(!file.exists() || entry.getType() != 1 || !isWifiOnly())
                continue;
            ret = true;
            // The loop stops at the first entry that qualifies.
            break;
        }
        return ret;
    }

    private static String getThemeRootDir()
    {
        // The root is the sdcard path joined with the app's package name; the other folders build
        // on this value.
        return (new StringBuilder()).append(StorageUtils.getSdcardPath()).append(File.separator).append(KApplication.getAppContext().getPackageName()).toString();
    }

    public static String getThemeDir()
    {
        return (new StringBuilder()).append(getThemeRootDir()).append(File.separator).append(".theme").toString();
    }

    public static String getAlbumDir()
    {
        return (new StringBuilder()).append(getThemeDir()).append(File.separator).append("album").toString();
    }

    public static String getCloudDir()
    {
        return (new StringBuilder()).append(getThemeDir()).append(File.separator).append("cloud").toString();
    }
}
