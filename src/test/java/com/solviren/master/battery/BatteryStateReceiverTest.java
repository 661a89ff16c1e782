package com.solviren.master.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.solviren.master.main.ui.finishpage.receiver.FinishPageCloudReceiver;
import com.solviren.masterlib.network.updatelist.UpdateListManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * S10: unplugging records the battery level as the new baseline (through the receiver the app
 * registers at its start); a reading without scale does not. A cloud list update reaches the
 * finish page's receiver.
 */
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

    @Test
    public void unplugWithoutExtrasRecordsTheBatteryStatusLevel() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 40).putExtra("scale", 50));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        app.getSharedPreferences("consume_battery_utils", 0).edit().remove("level").commit();
        // A device's unplug broadcast carries no level: it comes from the battery status.
        assertEquals(80, recordedLevel(new Intent(Intent.ACTION_POWER_DISCONNECTED)));
    }

    @Test
    public void cloudListUpdateReachesTheFinishPageReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        Intent update = new Intent(UpdateListManager.ACTION_CLOUD_LIST_UPDATE).setPackage(app.getPackageName());
        boolean declared = false;
        for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(update, 0)) {
            declared |= FinishPageCloudReceiver.class.getName().equals(info.activityInfo.name);
        }
        assertTrue(declared);
        // With no list fetched yet, the update passes without harm.
        app.sendBroadcast(update);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
