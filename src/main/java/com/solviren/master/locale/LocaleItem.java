package com.solviren.master.locale;

import java.util.Locale;

/**
 * One language the app can show, named in its own language.
 */
public class LocaleItem {
    private final Locale locale;

    public LocaleItem(Locale locale) {
        this.locale = locale;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getDisplayName() {
        return locale.getDisplayName(locale);
    }
}
