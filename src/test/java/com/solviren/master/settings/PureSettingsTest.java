package com.solviren.master.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.kingstudio.purify.R;
import com.solviren.common.uilib.template.BaseActivity;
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

    private static String startedFromRow(Activity activity, String title) {
        GeneralSettingsTest.tap(activity, title);
        return Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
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
