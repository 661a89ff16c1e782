package com.solviren.master.locale;

import java.util.Locale;

/**
 * Told by LocaleManager when the app's language changes, so a screen can reload its texts.
 */
public interface LocaleChangeListener {

    void onLocaleChanged(Locale oldLocale, Locale newLocale);
}
