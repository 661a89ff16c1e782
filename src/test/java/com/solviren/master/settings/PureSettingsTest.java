package com.solviren.master.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.kingstudio.purify.R;
import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.kingmaster.settings.list.item.SettingItem;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.accessibility.ui.AccessCleanSettingActivity;
import com.solviren.kingmaster.toolbox.notifyclean.ui.NotifyCleanOpenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** S4: the purify settings show the white list in root mode, the clean entries without root. */
@RunWith(RobolectricTestRunner.class)
public class PureSettingsTest {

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

    private static String startedFromRow(Activity activity, String title) {
        ListView list = list(activity.getWindow().getDecorView());
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof SettingItem && title.equals(((SettingItem) item).getTitle(activity))) {
                list.performItemClick(null, i, i);
                return Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void rootModeShowsTheWhiteList() {
        BaseActivity activity = Robolectric.buildActivity(KmPureSettingActivity.class).setup().get();
        assertTrue(activity.getPage() instanceof PureSettingsPage);
    }

    @Test
    public void withoutRootTheRowsOpenTheCleanSettings() {
        AccessSettings.setAccess15Enabled(RuntimeEnvironment.getApplication(), true);
        Activity activity = Robolectric.buildActivity(KmPureSettingActivity.class, new Intent()).setup().get();
        assertEquals(AccessCleanSettingActivity.class.getName(),
                startedFromRow(activity, activity.getString(R.string.setting_title)));
        assertEquals(NotifyCleanOpenActivity.class.getName(),
                startedFromRow(activity, activity.getString(R.string.km_setting_notify_clean)));
    }
}
