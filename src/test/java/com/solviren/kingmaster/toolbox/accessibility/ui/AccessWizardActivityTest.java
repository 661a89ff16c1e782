package com.solviren.kingmaster.toolbox.accessibility.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.solviren.R;
import com.solviren.common.app.KApplication;
import com.solviren.kingmaster.root.wizard.RootWizardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** K2: with the device's accessibility service off, opening it leads on to the root wizard. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KApplication.class)
public class AccessWizardActivityTest {

    @Test
    public void openWithAccessibilityOffGoesToTheRootWizard() throws Exception {
        AccessWizardActivity activity = Robolectric.buildActivity(AccessWizardActivity.class).setup().get();
        activity.findViewById(R.id.open_button).performClick();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            next = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(RootWizardActivity.class.getName(), next.getComponent().getClassName());
        for (int i = 0; i < 100 && !activity.isFinishing(); i++)
            Thread.sleep(20);
        assertTrue(activity.isFinishing());
    }
}
