package com.solviren.kingmaster.toolbox.accessibility.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.solviren.R;
import com.solviren.common.app.KApplication;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.accessibility.extras.KmAccessService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * K2: with the app's accessibility service off, the wizard opens the system's accessibility
 * settings; once the user switches the declared service on there and it connects, the wizard
 * records its success and goes on to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KApplication.class)
public class AccessWizardActivityTest {

    private static Intent nextStarted(Application app) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            next = Shadows.shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void openLeadsToTheSystemSettingsAndTheConnectedServiceFinishesTheWizard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccessWizardActivity activity = Robolectric.buildActivity(AccessWizardActivity.class).setup().get();
        activity.findViewById(R.id.open_button).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, nextStarted(app).getAction());

        // The user switches the app's service on: the system lists it and connects it.
        ComponentName service = new ComponentName(app, KmAccessService.class);
        assertEquals(service.getClassName(), app.getPackageManager().resolveService(new Intent(
                "android.accessibilityservice.AccessibilityService").setPackage(app.getPackageName()), 0).serviceInfo.name);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                service.flattenToString());
        ReflectionHelpers.callInstanceMethod(Robolectric.setupService(KmAccessService.class), "onServiceConnected");

        Intent next = nextStarted(app);
        assertEquals("com.solviren.master.main.ui.KmMainActivity", next.getComponent().getClassName());
        assertTrue(AccessSettings.isAccess1Enabled(app));
        for (int i = 0; i < 100 && !activity.isFinishing(); i++)
            Thread.sleep(20);
        assertTrue(activity.isFinishing());
    }
}
