package com.solviren.master.locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.solviren.common.app.KApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app's language: the one the user chose (kept in the "km_locale" preferences), else the
 * system's. Applying a language sets it on the app's resources and tells the listeners.
 */
public class LocaleManager {
    private static final String PREFS = "km_locale";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_COUNTRY = "country";

    private static LocaleManager instance;

    private final List<LocaleChangeListener> listeners = new ArrayList<LocaleChangeListener>();

    public static synchronized LocaleManager getInstance() {
        if (instance == null) {
            instance = new LocaleManager();
        }
        return instance;
    }

    private static SharedPreferences prefs() {
        return KApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void addListener(LocaleChangeListener listener) {
        synchronized (listeners) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(LocaleChangeListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /** The chosen language, or the system's when none was chosen. */
    public LocaleItem getDefaultItem() {
        String language = prefs().getString(KEY_LANGUAGE, null);
        if (TextUtils.isEmpty(language)) {
            return new LocaleItem(Resources.getSystem().getConfiguration().locale);
        }
        return new LocaleItem(new Locale(language, prefs().getString(KEY_COUNTRY, "")));
    }

    /** Language code of the app's current resources, lower case. */
    public String getLanguage2() {
        Locale locale = KApplication.getAppContext().getResources().getConfiguration().locale;
        return locale == null ? "" : locale.getLanguage().toLowerCase();
    }

    /** Keeps the locale as the app's language, sets it on the resources and tells the listeners. */
    public void applyLocale(Locale locale) {
        if (locale == null) {
            return;
        }
        prefs().edit().putString(KEY_LANGUAGE, locale.getLanguage())
                .putString(KEY_COUNTRY, locale.getCountry()).commit();
        Locale old = setResourcesLocale(locale);
        if (!locale.equals(old)) {
            List<LocaleChangeListener> copy;
            synchronized (listeners) {
                copy = new ArrayList<LocaleChangeListener>(listeners);
            }
            for (LocaleChangeListener listener : copy) {
                listener.onLocaleChanged(old, locale);
            }
        }
    }

    /** Sets the app's language on the resources again, e.g. after a WebView reset them. */
    public void syncLocale() {
        setResourcesLocale(getDefaultItem().getLocale());
    }

    private Locale setResourcesLocale(Locale locale) {
        Resources res = KApplication.getAppContext().getResources();
        Configuration config = new Configuration(res.getConfiguration());
        Locale old = config.locale;
        Locale.setDefault(locale);
        config.locale = locale;
        res.updateConfiguration(config, res.getDisplayMetrics());
        return old;
    }
}
