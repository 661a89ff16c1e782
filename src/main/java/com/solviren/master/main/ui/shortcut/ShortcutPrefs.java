/*
 * Keeps the shortcut screen's persistent flags in one preferences file: whether the shortcut was
 * created, the battery/junk toggle, and per-entry ad counters tied to a 24-hour window.
 * shouldShowAd resets both counters when the window has lapsed and compares the current entry's
 * counter with a configured limit. MemoryShortcutActivity.showAd raises the counter after each ad
 * shown. Every accessor tolerates a null preferences object, reading defaults and skipping writes.
 */
package com.solviren.master.main.ui.shortcut;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.solviren.common.app.KApplication;
import com.solviren.common.filesystem.storage.FileStorage;
import com.solviren.masterlib.ad.config.AdConfigIds;

public class ShortcutPrefs {
    private static final String SHORT_CUT_FILE = "short_cut_file";
    public static final String KEY_SHORT_CUT_AD_COUNT = "key_short_cut_ad_count";
    public static final String KEY_NOTIFICATION_MEMORY_AD_COUNT = "key_notification_memory_ad_count";
    /**关于过期字段需要做判断是否是在24小时内*/
    private static final String KEY_START_SHORT_CUT_TIME = "key_start_short_cut_time";
    //是否已经完成快捷方式的创建
    private static final String KEY_IS_MEMORY_SHORTCUT_CREATED = "key_is_memory_shortcut_created";
    //是否展示电池优化建议
    private static final String KEY_IS_BATTERY_RECOMMEND = "key_is_battery_recommend";

    //是否已经完成快捷方式的创建
    public static void setMemoryShortcutCreated(boolean isCreated) {
        SharedPreferences sp = FileStorage.getPreferences(KApplication.getAppContext(), SHORT_CUT_FILE);
        if (null != sp) {
            // commit writes synchronously on the calling thread and returns a success flag that is
            // not checked here.
            sp.edit().putBoolean(KEY_IS_MEMORY_SHORTCUT_CREATED, isCreated).commit();
        }
    }

    //是否已经完成快捷方式的创建
    public static boolean isMemoryShortcutCreated() {
        SharedPreferences sp = FileStorage.getPreferences(KApplication.getAppContext(), SHORT_CUT_FILE);
        return null != sp && sp.getBoolean(KEY_IS_MEMORY_SHORTCUT_CREATED, false);
    }
    
    //保存 最早启动时间；
    private static void saveStartTime() {
        SharedPreferences sp = FileStorage.getPreferences(KApplication.getAppContext(), SHORT_CUT_FILE);
        if (null != sp) {
            sp.edit().putLong(KEY_START_SHORT_CUT_TIME, System.currentTimeMillis()).commit();
        }
    }

    private static long getStartTime() {
        SharedPreferences sp = FileStorage.getPreferences(KApplication.getAppContext(), SHORT_CUT_FILE);
        // Before any save the default 0 is returned, so the first shouldShowAd call sees a lapsed
        // window and resets.
        long startTime = 0;
        if (null != sp) {
            startTime = sp.getLong(KEY_START_SHORT_CUT_TIME, 0);
        }
        return startTime;
    }

    public static void saveAdCount(int adCount, String key) {
        // An empty or null key, as from an unknown entry path, writes nothing, and getAdCount then
        // returns 0.
        if( !TextUtils.isEmpty(key) ) {
            SharedPreferences sp = FileStorage.getPreferences(KApplication.getAppContext(), SHORT_CUT_FILE);
            if (null != sp) {
                sp.edit().putInt(key, adCount).commit();
            }
        }
    }

    public static int  getAdCount(String key) {
        int adCount = 0;
        if( !TextUtils.isEmpty(key) ) {
            SharedPreferences sp = FileStorage.getPreferences(KApplication.getAppContext(), SHORT_CUT_FILE);
            if (null != sp) {
                adCount = sp.getInt(key, 0);
            }
        }
        return adCount;
    }

    /**
     * @param enterAction 1-桌面快捷方式进来；2-通知栏内存过大；
     */
    public static boolean shouldShowAd(int enterAction) {
        boolean shouldShowAd = false;
        String key = null;
        int configValue = 0;

        if( enterAction == 1 ) { // 1 -- 桌面快捷方式
            // Entry paths other than 1 and 2 keep configValue 0 and key null, so no ad is allowed;
            // a limit of 0 or less also turns ads off.
            configValue = AdConfigIds.getShortcutAdLimit();
            key = KEY_SHORT_CUT_AD_COUNT;
        } else if( enterAction == 2 ) { // 2 -- 通知栏内存过载
            configValue = AdConfigIds.getNotificationAdLimit();
            key = ShortcutPrefs.KEY_NOTIFICATION_MEMORY_AD_COUNT;
        }

        if (configValue > 0) {
            long startTime = getStartTime();
            // The window is 86,400,000 ms, and Math.abs also resets when the clock has moved back
            // by more than a day. For example, a start saved at 10:00 and a call at 11:00 the next
            // day are 25 hours apart. That resets both counters, including the other entry's,
            // since they share one start time.
            if( Math.abs(System.currentTimeMillis() - startTime) > 24 * 60 * 60 * 1000) {
                //重置时间和广告个数
                saveStartTime();
                saveAdCount(0, KEY_SHORT_CUT_AD_COUNT);
                saveAdCount(0, KEY_NOTIFICATION_MEMORY_AD_COUNT);
            }

            int adCount = getAdCount(key);
            // The check is <, so a limit of 3 allows counts 0 to 2, which is three ads per window.
            // It uses the count after any reset above, so a reset takes effect on this call.
            if (adCount < configValue) {
                shouldShowAd = true;
            }
        }

        return shouldShowAd;
    }
    
    //设置是否展示电池优化建议。
    public static void setBatteryRecommend(boolean isRecommended) {
        SharedPreferences sp = FileStorage.getPreferences(KApplication.getAppContext(), SHORT_CUT_FILE);
        if (null != sp) {
            sp.edit().putBoolean(KEY_IS_BATTERY_RECOMMEND, isRecommended).commit();
        }
    }
    
    //是否展示电池优化建议。
    public static boolean isBatteryRecommend() {
        SharedPreferences sp = FileStorage.getPreferences(KApplication.getAppContext(), SHORT_CUT_FILE);
        return null != sp && sp.getBoolean(KEY_IS_BATTERY_RECOMMEND, false);
    }
}
