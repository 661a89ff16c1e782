package com.solviren.master.settings.language;

import android.content.Context;

import com.solviren.kingmaster.settings.list.item.ClickableSettingItem;
import com.solviren.master.locale.LocaleItem;
import com.solviren.master.locale.LocaleManager;

import java.util.Locale;

/**
 * One language, named in itself. A tap makes it the app's language and closes the screen.
 */
class LanguageItem extends ClickableSettingItem {

    private final LanguagePage page;
    private final LocaleItem item;

    LanguageItem(LanguagePage page, String tag) {
        this.page = page;
        String[] parts = tag.split("_");
        this.item = new LocaleItem(new Locale(parts[0], parts.length > 1 ? parts[1] : ""));
    }

    @Override
    public String getTitle(Context context) {
        return item.getDisplayName();
    }

    @Override
    public boolean isSwitchable() {
        return true;
    }

    @Override
    public boolean isChecked() {
        Locale current = LocaleManager.getInstance().getDefaultItem().getLocale();
        Locale locale = item.getLocale();
        return locale.getLanguage().equals(current.getLanguage())
                && (locale.getCountry().isEmpty() || locale.getCountry().equals(current.getCountry()));
    }

    @Override
    public void onClick(Context context) {
        LocaleManager.getInstance().applyLocale(item.getLocale());
        page.getActivity().finish();
    }
}
