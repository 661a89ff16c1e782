package com.solviren.kingmaster.toolbox.tomb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.solviren.kingmaster.toolbox.tomb.store.TombPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** K8: a boot that no clean shutdown came before counts as a reboot record. */
@RunWith(RobolectricTestRunner.class)
public class TombBroadcastReceiverTest {

    private static void send(String action) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(action));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void uncleanBootIsCountedAndCleanShutdownIsNot() {
        send(Intent.ACTION_BOOT_COMPLETED);
        assertTrue(TombPrefs.getLastScanTime() > 0);
        assertNull(TombReporter.getRecord(10000));

        send(Intent.ACTION_BOOT_COMPLETED);
        assertEquals(1, TombReporter.getRecord(10000).getCount());
        assertTrue(TombPrefs.isMonitorEnabled());

        send(Intent.ACTION_SHUTDOWN);
        assertEquals(0, TombPrefs.getLastScanTime());
        send(Intent.ACTION_BOOT_COMPLETED);
        assertEquals(1, TombReporter.getRecord(10000).getCount());
    }
}
