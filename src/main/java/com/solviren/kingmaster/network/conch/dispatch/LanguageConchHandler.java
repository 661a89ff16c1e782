/*
 * Flags an app update only for users whose UI language matches a target. The numeric language
 * argument maps to one or more locale codes, the device locale must appear among them, and then
 * command 1 stores the update text and flag in UpdatePrefs. Result codes are 3 (unknown language),
 * 11 (locale mismatch), 1 (update stored) or 2 (other command).
 */
package com.solviren.kingmaster.network.conch.dispatch;

import MConch.Conch;
import MConch.ConchResult;

import android.text.TextUtils;

import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.kingmaster.network.updata.UpdatePrefs;
import com.kingstudio.purify.R;

import java.util.Locale;

public class LanguageConchHandler extends ParamConchHandler
{
    @Override
    public ConchResult handleParams(Conch conch, long senderUin, long conchId, int cmdId, String flags, String languages)
    {
        ConchResult result = null;
        int language = -1;
        try
        {
            // A non-numeric value keeps -1, which maps to no code and so yields result 3.
            language = Integer.valueOf(languages);
        }
        catch (Throwable ignored) {}

        String languageCode = getLanguageCode(language);
        if (TextUtils.isEmpty(languageCode))
        {
            return buildResult(conch, senderUin, conchId, 3);
        }

        String locale = Locale.getDefault().getLanguage(); // for Chinese, lang_country
        if (TextUtils.equals(locale, "zh"))
        {
            // Chinese locales get the lower-cased country appended, e.g. zh plus TW gives zh_tw,
            // which contains-matches the code for 2; other languages compare by language alone.
            locale = locale + "_" + AppContext.getResources().getConfiguration().locale.getCountry().toLowerCase();
        }
        if (!languageCode.contains(locale)) return buildResult(conch, senderUin, conchId, 11);

        if (cmdId == 1) // update
        {
            // An empty text falls back to the app's default update bar string.
            if (TextUtils.isEmpty(flags)) flags = AppContextHolder.getContext().getString(R.string.km_update_bar_content);
            UpdatePrefs.setUpdateFlag(true);
            UpdatePrefs.setUpdateContent(flags);
            result = buildResult(conch, senderUin, conchId, 1);

        }
        else
        {
            result = buildResult(conch, senderUin, conchId, 2);
        }
        return result;
    }

    public static final String getLanguageCode(int language)
    {
        switch (language)
        {
            case 1:
                return "zh_cn";
            case 2:
                return "zh_tw|zh_hk|zh_mo";
            case 3:
                return "es";
            case 4:
                return "pt";
            case 5:
                return "in";
            case 6:
                return "hi";
            case 7:
                return "ru";
            case 8:
                return "en";
        }
        return null;
    }
}
