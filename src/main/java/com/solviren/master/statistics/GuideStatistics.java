/*
 * Posts guide analytics records to the storage event bus. reportEvent sends one tagged record on
 * every call. reportLanguage sends language, country and time zone only once, using a flag kept
 * through GuideConfig to skip later calls.
 */
package com.solviren.master.statistics;

import com.solviren.common.app.KApplication;
import com.solviren.common.filesystem.storage.event.StorageEvent;
import com.solviren.common.filesystem.storage.event.StorageEventBus;
import com.solviren.common.utils.pm.Logger;
import com.solviren.kingmaster.locale.LocaleUtils;
import com.solviren.master.main.ui.page.GuideConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

public class GuideStatistics
{
    public static void reportEvent(String tag)
    {
        List dataList = new ArrayList();
        // Record values are a String array, here holding only the tag.
        dataList.addAll(Arrays.asList(new String[] { tag}));
        StorageEvent dataRecord = new StorageEvent(382077, System.currentTimeMillis(), (String[])dataList.toArray(new String[dataList.size()]));
        StorageEventBus.getInstance().post(dataRecord);
    }

    public static void reportLanguage()
    {
    	boolean extraFlag= GuideConfig.isExtraFlagSet(KApplication.getAppContext());
    	
    	Logger.log("km_app_GuideStatistic", "savePreScoreLanguageStatistic : isLanguageStatic : " + extraFlag);
        if (!extraFlag)
        {
            String language = LocaleUtils.getLanguage();
            String country = LocaleUtils.getCountry();
            // Short display name of the default zone for standard time, in the default locale.
            String timeZone = TimeZone.getDefault().getDisplayName(false, 0);
            Logger.log("km_app_GuideStatistic", "savePreScoreLanguageStatistic : language : " + language + ", country : " + country + ", timeZone : " + timeZone);
            List dataList = new ArrayList();
            dataList.addAll(Arrays.asList(new String[] { language, country, timeZone }));
            StorageEvent record = new StorageEvent(382079, System.currentTimeMillis(), (String[])dataList.toArray(new String[dataList.size()]));
            StorageEventBus.getInstance().post(record);
            // The flag is set only after the post, so a throw earlier leaves it unset and the next
            // call sends again.
            GuideConfig.setExtraFlag(KApplication.getAppContext(), true);
        }
    }
}
