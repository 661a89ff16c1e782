package com.solviren.master.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.kingstudio.purify.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** S1: the check finds weak cells and names the summary's choices, the repair fixes them; right after, nothing needs repair. */
@RunWith(RobolectricTestRunner.class)
public class BatteryRepairActivityTest {

    private static Activity open() {
        return Robolectric.buildActivity(BatteryRepairActivity.class,
                BatteryRepairActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), 1)).setup().get();
    }

    private static void press(Activity activity) {
        activity.findViewById(R.id.btn).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void checkThenRepairThenNothingToRepair() {
        Activity activity = open();
        press(activity);
        assertEquals(activity.getString(R.string.battery_title_check_done), text(activity, R.id.map_title));
        Dialog summary = ShadowDialog.getLatestDialog();
        assertTrue(summary.isShowing());
        assertTrue(((TextView) summary.findViewById(R.id.battery_ok_text)).getText().toString().startsWith("Healthy: "));

        // The summary's buttons carry their words: close, and the repair that the page's button starts too.
        assertEquals(activity.getString(android.R.string.cancel),
                ((TextView) summary.findViewById(R.id.button_left)).getText().toString());
        assertEquals(activity.getString(R.string.battery_repair),
                ((TextView) summary.findViewById(R.id.button_right)).getText().toString());

        press(activity);
        assertEquals(activity.getString(R.string.battery_title_repair_done), text(activity, R.id.map_dec));
        press(activity);
        assertTrue(activity.isFinishing());

        Activity again = open();
        press(again);
        assertEquals(again.getString(R.string.battery_title_no_need_repair), text(again, R.id.map_dec));
    }
}
