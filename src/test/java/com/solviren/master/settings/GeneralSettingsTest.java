package com.solviren.master.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.kingstudio.purify.R;
import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.kingmaster.settings.list.item.SettingItem;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.master.app.background.ProcessExitService;
import com.solviren.master.settings.language.LanguageActivity;
import com.solviren.masterlib.ViewResourceIds;
import com.solviren.masterlib.engine.config.EngineConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** S3: the general settings open the language screen, and exit restores the defaults and ends the app. */
@RunWith(RobolectricTestRunner.class)
public class GeneralSettingsTest {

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

    /** Clicks the settings row of that title (the purify settings' test uses it too). */
    static void tap(Activity activity, String title) {
        ListView list = list(activity.getWindow().getDecorView());
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof SettingItem && title.equals(((SettingItem) item).getTitle(activity))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void languageRowAndExitResetAndEndTheApp() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(KmGenSettingActivity.class, new Intent()).setup().get();
        assertTrue(((BaseActivity) activity).getPage() instanceof GeneralSettingsPage);

        tap(activity, com.solviren.master.locale.LocaleManager.getInstance().getDefaultItem().getDisplayName());
        assertEquals(LanguageActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the first row, a section title, reused for the exit row, shows that title enabled
        ListView list = list(activity.getWindow().getDecorView());
        View row = list.getAdapter().getView(0, null, list);
        for (int i = 0; i < list.getCount(); i++) {
            if (activity.getString(R.string.setting_exit_km).equals(((SettingItem) list.getItemAtPosition(i)).getTitle(activity))) {
                row = list.getAdapter().getView(i, row, list);
            }
        }
        assertTrue(row.findViewById(R.id.km_setting_title).isEnabled());

        tap(activity, activity.getString(R.string.setting_exit_km));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(ViewResourceIds.button_right).performClick();
        boolean exiting = false;
        for (int i = 0; i < 100 && !exiting; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            for (Intent service; (service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                exiting |= ProcessExitService.class.getName().equals(service.getComponent().getClassName());
            }
        }
        assertTrue(exiting);
        assertTrue(EngineConfig.isSetupDone());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void rootWizardDialogComesOnlyWhenTheRowIsSwitchedOn() {
        Activity activity = Robolectric.buildActivity(KmGenSettingActivity.class, new Intent()).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // The wizard row starts on: the first tap switches it off, the second on again.
        tap(activity, activity.getString(2131165759));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        tap(activity, activity.getString(2131165759));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void withoutRootTheMainSettingsOpenTheLanguageScreen() {
        AccessSettings.setAccess15Enabled(RuntimeEnvironment.getApplication(), true);
        Activity activity = Robolectric.buildActivity(KmGenSettingActivity.class, new Intent()).setup().get();
        assertTrue(((BaseActivity) activity).getPage() instanceof MainSettingsPage);
        tap(activity, com.solviren.master.locale.LocaleManager.getInstance().getDefaultItem().getDisplayName());
        assertEquals(LanguageActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notifyEntranceSwitchKeepsItsState() {
        Activity activity = Robolectric.buildActivity(KmGenSettingActivity.class, new Intent()).setup().get();
        String title = activity.getString(2131165560);
        tap(activity, title);
        assertTrue(AccessSettings.isAccess21Enabled(activity));
        ListView list = list(activity.getWindow().getDecorView());
        for (int i = 0; i < list.getCount(); i++) {
            SettingItem item = (SettingItem) list.getItemAtPosition(i);
            if (item != null && title.equals(item.getTitle(activity))) {
                assertTrue(item.isChecked());
            }
        }
    }
}
