package com.solviren.master.main.ui.page.layer;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.solviren.master.main.ui.KmMainActivity;
import com.solviren.master.main.ui.page.GuideConfig;
import com.solviren.masterlib.ViewResourceIds;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** M2: on the score scene the purify button of the home layer runs the check and shows the purify result layer. */
@RunWith(RobolectricTestRunner.class)
public class PurifyResultTest {

    @Test
    public void purifyLeadsToTheResultLayer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        GuideConfig.setExtraFlag(context, true);
        // A well-charged battery keeps the home layer on the score scene, whose button purifies.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        KmMainActivity activity = Robolectric.buildActivity(KmMainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, activity.getLayerId());

        activity.findViewById(ViewResourceIds.main_layer_title_Btn).performClick();
        for (int i = 0; i < 30 && activity.getLayerId() != 6; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertEquals(6, activity.getLayerId());
    }
}
