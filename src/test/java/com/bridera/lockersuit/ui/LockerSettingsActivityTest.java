package com.bridera.lockersuit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.bridera.lockersuit.GlobalConfig;
import com.bridera.lockersuit.ViewIds;
import com.bridera.lockersuit.bg.LockerBGService;
import com.bridera.lockersuit.utils.PreferenceHelper;
import com.bridera.lockersuit.utils.PreferenceManager;
import com.bridera.lockersuit.utils.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** L2: the locker settings turn the lock screen on and off, and the rows follow the switch. */
@RunWith(RobolectricTestRunner.class)
public class LockerSettingsActivityTest {
    private Application app;
    private ShadowApplication shadowApp;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowApp = Shadows.shadowOf(app);
        GlobalConfig.setContext(app);
        shadowApp.clearStartedServices();
    }

    @Test
    public void lockerSwitchStoresTheChoiceAndTellsTheBackground() {
        LockerSettingsActivity activity = Robolectric.buildActivity(LockerSettingsActivity.class).setup().get();
        View scenario = activity.findViewById(ViewIds.scenario);
        assertFalse(scenario.isClickable());

        activity.findViewById(ViewIds.locker_switch).performClick();

        assertEquals("true", PreferenceManager.getInstance().getValue("allow_locker_power"));
        Intent told = shadowApp.getNextStartedService();
        assertEquals("com.bridera.lockersuit.bg.ENABLE_LOCKER", told.getAction());
        assertEquals(LockerBGService.class.getName(), told.getComponent().getClassName());
        assertTrue(scenario.isClickable());

        // the scenario dialog stays open on the stored choice until the user picks another
        PreferenceHelper.getInstance().setAllTimeLockerEnabled(false);
        scenario.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RadioGroup choices = (RadioGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        choices.getChildAt(0).performClick();
        assertTrue(PreferenceHelper.isAllTimeScenario());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void switchesAreStoredAndLeavingStopsTheForeground() {
        PreferenceManager.getInstance().putValue("allow_locker_power", "true");
        ActivityController<LockerSettingsActivity> controller = Robolectric.buildActivity(LockerSettingsActivity.class).setup();
        LockerSettingsActivity activity = controller.get();

        activity.findViewById(ViewIds.tone).performClick();
        assertTrue(PrefsHelper.getInstance().getBoolean("allow_play_unlocker_tone", false));
        activity.findViewById(ViewIds.tone).performClick();
        assertFalse(PrefsHelper.getInstance().getBoolean("allow_play_unlocker_tone", true));

        controller.pause().stop().destroy();
        Intent quit = shadowApp.getNextStartedService();
        assertEquals("com.bridera.lockersuit.bg.FOREGROUND_FORCE_QUIT", quit.getAction());
    }
}
