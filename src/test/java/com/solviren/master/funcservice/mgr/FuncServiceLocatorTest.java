package com.solviren.master.funcservice.mgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.kingstudio.purify.R;
import com.solviren.master.funcservice.notifyclean.NotifyCleanLocalFunc;
import com.solviren.master.funcservice.procwall.ProcWallFuncBase;
import com.solviren.master.funcservice.puremode.PureModeFuncBase;
import com.solviren.master.funcservice.puremode.impl.local.PureModeLocalFunc;
import com.solviren.master.main.ui.KmOpenEngineFailureActivity;
import com.solviren.master.main.ui.qqpimsecure.MainActivityForQQpimSecure;
import com.solviren.masterlib.settings.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * M8: the locator hands out the local function services; pure mode and the wall need root, so
 * without root the pure-mode button ends on the failure page; the app's start runs the periodic
 * check.
 */
@RunWith(RobolectricTestRunner.class)
public class FuncServiceLocatorTest {

    @Test
    public void localServicesAndTheirRootRule() {
        PureModeFuncBase pure = FuncServiceLocator.getPureModeService();
        assertTrue(pure instanceof PureModeLocalFunc);
        assertTrue(FuncServiceLocator.getNotificationService() instanceof NotifyCleanLocalFunc);

        // This host has no su: pure mode does not open and does not run.
        assertEquals(100, pure.openPureMode(true).resultCode);
        assertFalse(pure.isPureModeRunning());

        ProcWallFuncBase wall = FuncServiceLocator.getProcWallService();
        assertEquals(100, wall.setEnabled(true).resultCode);
        assertFalse(wall.isActive());
        assertEquals(0, wall.setEnabled(false).resultCode);
        assertFalse(wall.isEnabled());
    }

    @Test
    public void withoutRootThePureModeButtonOpensTheFailurePage() throws Exception {
        Activity page = Robolectric.buildActivity(MainActivityForQQpimSecure.class).setup().get();
        page.findViewById(R.id.btn_layout).performClick();
        Intent failure = null;
        for (int i = 0; i < 300 && failure == null; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            failure = Shadows.shadowOf(page).getNextStartedActivity();
        }
        assertEquals(KmOpenEngineFailureActivity.class.getName(), failure.getComponent().getClassName());
    }

    @Test
    public void appStartRunsThePeriodicCheck() throws Exception {
        // On its first run the check dates its last upload four hours back.
        for (int i = 0; i < 300 && SettingsStore.getInstance().getLastBackupTime() == 0; i++) {
            Thread.sleep(10);
        }
        assertTrue(SettingsStore.getInstance().getLastBackupTime() != 0);
    }
}
