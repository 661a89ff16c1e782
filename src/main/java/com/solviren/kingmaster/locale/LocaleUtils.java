/*
 * Locale queries against the current app configuration's locale, read through AppContext
 * resources. Every lookup catches any Throwable, so failures surface as false, null or index 0
 * rather than exceptions. Language codes are lowercased and country codes uppercased before their
 * suffix checks.
 */
package com.solviren.kingmaster.locale;

import android.text.TextUtils;

import com.solviren.common.utils.pm.AppContext;

public class LocaleUtils {
    public static final boolean isLanguage(String language) {
        try {
            // Suffix match on the lowercased language, so the argument must be lowercase: "en"
            // matches, "EN" does not.
            if (AppContext.getResources().getConfiguration().locale.getLanguage().toLowerCase().endsWith(language)) {
                return true;
            }
        } catch (Throwable tr) {
        }
        return false;
    }

    public static final boolean isCountry(String language) {
        try {
            // getCountry returns null on failure; the resulting exception is caught and yields
            // false. The argument must be uppercase to match.
            if (getCountry().endsWith(language)) {
                return true;
            }
        } catch (Throwable tr) {
        }
        return false;
    }

    public static final String getCountry() {
        String country = null;
        try {
            country = AppContext.getResources().getConfiguration().locale.getCountry().toUpperCase();
        } catch (Throwable tr) {
        }
        return country;
    }

    public static final String getLanguage() {
        String language = null;
        try {
            language = AppContext.getResources().getConfiguration().locale.getLanguage().toLowerCase();
            // Known codes are matched by suffix and replaced by that two-letter code. Any other
            // language is returned unchanged in lowercase, and null is returned on failure.
            if (language.endsWith("in")) {
                language = "in";
            } else if (language.endsWith("es")) {
                language = "es";
            } else if (language.endsWith("pt")) {
                language = "pt";
            } else if (language.endsWith("hi")) {
                language = "hi";
            } else if (language.endsWith("zh")) {
                language = "zh";
            } else if (language.endsWith("en")) {
                language = "en";
            }
        } catch (Throwable tr) {
        }
        return language;
    }

    public static int getLanguageIndex() {
        int index = 0;

        try {
            String locale = AppContext.getResources().getConfiguration().locale.getLanguage();
            // Example: language zh with country TW, HK or MO gives 2, zh with any other country
            // gives 1, and an unlisted language keeps 0. These comparisons ignore case, unlike the
            // suffix checks elsewhere.
            if (locale.equalsIgnoreCase("zh")) {
                String country = AppContext.getResources().getConfiguration().locale.getCountry();
                if (country.equalsIgnoreCase("tw") || country.equalsIgnoreCase("hk") || country.equalsIgnoreCase("mo"))
                    index = 2;
                else
                    index = 1;
            } else if (locale.equalsIgnoreCase("es")) {
                index = 3;
            } else if (locale.equalsIgnoreCase("pt")) {
                index = 4;
            } else if (locale.equalsIgnoreCase("in")) {
                index = 5;
            } else if (locale.equalsIgnoreCase("hi")) {
                index = 6;
            } else if (locale.equalsIgnoreCase("ru")) {
                index = 7;
            } else if (locale.equalsIgnoreCase("en")) {
                index = 8;
            }
        } catch (Throwable tr) {
        }

        return index;
    }

    public static final boolean isUnsupportedLanguage(String language) {
        // Null or empty input counts as unsupported; unlike getLanguage, the list here also
        // includes ru.
        if (!TextUtils.isEmpty(language)) {
            if (language.endsWith("in")) {
                return false;
            } else if (language.endsWith("es")) {
                return false;
            } else if (language.endsWith("pt")) {
                return false;
            } else if (language.endsWith("hi")) {
                return false;
            } else if (language.endsWith("zh")) {
                return false;
            } else if (language.endsWith("en")) {
                return false;
            } else if (language.endsWith("ru")) {
                return false;
            }
        }
        return true;
    }
}
