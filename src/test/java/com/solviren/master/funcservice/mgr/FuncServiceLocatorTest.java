package com.solviren.master.funcservice.mgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solviren.master.funcservice.notifyclean.NotifyCleanLocalFunc;
import com.solviren.master.funcservice.procwall.ProcWallFuncBase;
import com.solviren.master.funcservice.puremode.PureModeFuncBase;
import com.solviren.master.funcservice.puremode.impl.local.PureModeService2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M8: the locator hands out the local function services; pure mode and the wall need root. */
@RunWith(RobolectricTestRunner.class)
public class FuncServiceLocatorTest {

    @Test
    public void localServicesAndTheirRootRule() {
        PureModeFuncBase pure = FuncServiceLocator.getPureModeService();
        assertTrue(pure instanceof PureModeService2);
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
}
