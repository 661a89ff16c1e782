package com.solviren.master.settings.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.solviren.master.locale.LocaleManager;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** S5: tapping a language row makes it the app's language and closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    private final Locale initial = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(initial);
    }

    private static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void tappedLanguageBecomesTheAppsLanguage() {
        Activity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        ListView list = list(activity.getWindow().getDecorView());
        assertEquals(8, list.getCount());
        Locale spanish = new Locale("es");
        int row = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if (spanish.getDisplayName(spanish).equals(((LanguageItem) list.getItemAtPosition(i)).getTitle(activity))) {
                row = i;
            }
        }
        list.performItemClick(null, row, row);

        assertEquals("es", LocaleManager.getInstance().getDefaultItem().getLocale().getLanguage());
        assertEquals("es", activity.getApplicationContext().getResources().getConfiguration().locale.getLanguage());
        assertTrue(((LanguageItem) list.getItemAtPosition(row)).isChecked());
        assertTrue(activity.isFinishing());
    }
}
