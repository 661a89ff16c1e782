package com.solviren.master.battery;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** S10: unplugging records the battery level as the new baseline; a reading without scale does not. */
@RunWith(RobolectricTestRunner.class)
public class BatteryStateReceiverTest {

    private static int recordedLevel(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(intent);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return app.getSharedPreferences("consume_battery_utils", 0).getInt("level", -1);
    }

    @Test
    public void powerDisconnectRecordsPercent() {
        assertEquals(-1, recordedLevel(new Intent(Intent.ACTION_POWER_DISCONNECTED).putExtra("level", 37)));
        assertEquals(74, recordedLevel(new Intent(Intent.ACTION_POWER_DISCONNECTED).putExtra("level", 37).putExtra("scale", 50)));
    }
}
