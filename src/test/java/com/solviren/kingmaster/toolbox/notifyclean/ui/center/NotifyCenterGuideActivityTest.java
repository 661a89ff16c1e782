package com.solviren.kingmaster.toolbox.notifyclean.ui.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.kingstudio.purify.R;
import com.solviren.common.app.KApplication;
import com.solviren.masterlib.notifycenter.prefs.NotifySettings;
import com.solviren.masterlib.settings.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** K5: the outer guide switches to the recommended notification style and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KApplication.class)
public class NotifyCenterGuideActivityTest {

    @Test
    public void outerGuideSwitchesToTheRecommendedStyle() throws Exception {
        NotifySettings.setCleanReminderEnabled(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotifyCenterGuideActivity.class)
                .putExtra("login_activity_notify_guide_outer", true);
        NotifyCenterGuideActivity activity = Robolectric.buildActivity(NotifyCenterGuideActivity.class, intent).setup().get();
        assertTrue(activity.getPage() instanceof NotifyCenterOuterGuidePage);
        assertFalse(NotifySettings.isCleanReminderEnabled());

        activity.findViewById(R.id.nofify_bar_guide_outer_btn).performClick();
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertTrue(SettingsStore.getInstance().isNotifyCenterEnabled());
        // the notification clean service answers nothing here, so the switch is reported failed
        assertEquals(activity.getString(R.string.notify_bar_full_screen_open_failed), ShadowToast.getTextOfLatestToast());
    }
}
