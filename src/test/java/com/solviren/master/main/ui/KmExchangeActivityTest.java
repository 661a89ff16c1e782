package com.solviren.master.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.solviren.master.main.ui.qqpimsecure.MainActivityForQQpimSecure;
import com.solviren.sdkuninstall.SoftwareUninstallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** M7: the trampoline opens the screen its exchange code names and always finishes. */
@RunWith(RobolectricTestRunner.class)
public class KmExchangeActivityTest {

    private static Intent exchange(int code) {
        return new Intent("com.solviren.master.intent.action.EXCHANGE")
                .setClass(RuntimeEnvironment.getApplication(), KmExchangeActivity.class)
                .putExtra("km_exchange_code", code);
    }

    private static Intent started(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void codesLeadToTheirScreens() {
        // Pure mode with the process wall off opens the pure-mode page.
        Activity pure = Robolectric.buildActivity(KmExchangeActivity.class, exchange(268435458)).create().get();
        assertEquals(MainActivityForQQpimSecure.class.getName(), started(pure).getComponent().getClassName());
        assertTrue(pure.isFinishing());

        // The guide code opens the main screen in pure-mode entry.
        Activity guide = Robolectric.buildActivity(KmExchangeActivity.class, exchange(268435460)).create().get();
        Intent main = started(guide);
        assertEquals(KmMainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra(KmMainActivity.pureModeKey, false));

        // The uninstall code opens the uninstall screen through the app's item registry.
        Activity uninstall = Robolectric.buildActivity(KmExchangeActivity.class, exchange(268435457)).create().get();
        assertEquals(SoftwareUninstallActivity.class.getName(), started(uninstall).getComponent().getClassName());

        // A code the table lacks falls back to the main screen.
        Activity unknown = Robolectric.buildActivity(KmExchangeActivity.class, exchange(42)).create().get();
        assertEquals(KmMainActivity.class.getName(), started(unknown).getComponent().getClassName());
        assertTrue(unknown.isFinishing());
    }
}
