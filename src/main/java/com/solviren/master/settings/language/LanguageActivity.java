package com.solviren.master.settings.language;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;

/**
 * The language screen of the settings: lists the languages the app ships and applies the one
 * the user taps.
 */
public class LanguageActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, LanguageActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    public BasePage createPage() {
        return new LanguagePage(this);
    }
}
