package com.solviren.kingmaster.toolbox.notifyclean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.solviren.R;
import com.solviren.common.app.KApplication;
import com.solviren.kingmaster.toolbox.access.notify.ui.AccessNotifySettingActivity;
import com.solviren.masterlib.notifyclean.manager.NotifyCleanManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** K3: the open page switches notification clean on and then goes on to the page it was asked for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KApplication.class)
public class NotifyCleanOpenActivityTest {

    @Test
    public void openSwitchesCleaningOnThenShowsTheSettings() throws Exception {
        NotifyCleanOpenActivity activity = Robolectric.buildActivity(NotifyCleanOpenActivity.class).setup().get();
        activity.findViewById(R.id.open_button).performClick();
        for (int i = 0; i < 250 && !NotifyCleanManager.getInstance().isEnabled(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(NotifyCleanManager.getInstance().isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.note_text).getVisibility());
        // the settings open a second later, and the opening page closes
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(NotifyCleanSettingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notifySettingsWaitUntilNotificationAccessIsGranted() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotifyCleanOpenActivity.class)
                .putExtra("action_open_type", 1);
        NotifyCleanOpenActivity activity = Robolectric.buildActivity(NotifyCleanOpenActivity.class, intent).setup().get();
        NotifyCleanOpenPage page = (NotifyCleanOpenPage) activity.getPage();
        page.runDelayedTask();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners",
                activity.getPackageName() + "/com.example.Listener");
        page.runDelayedTask();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(AccessNotifySettingActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
