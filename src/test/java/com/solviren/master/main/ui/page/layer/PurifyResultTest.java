package com.solviren.master.main.ui.page.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;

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

/**
 * M2: on the score scene the purify button of the home layer runs the check and shows the purify
 * result layer; the home cards do not overlap.
 */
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

        // At rest the lower cards wait below the screen under the tools band, which sits under
        // the memory and battery cards.
        View layers = (View) activity.findViewById(ViewResourceIds.main_layout).getParent();
        View tools = activity.findViewById(ViewResourceIds.card_tools_container);
        View title = activity.findViewById(ViewResourceIds.main_layer_title_container);
        View cards = activity.findViewById(ViewResourceIds.main_layer_card_container);
        int toolsTop = layers.getHeight() - tools.getHeight() - title.getHeight() + tools.getTop();
        assertEquals(layers.getHeight() - tools.getHeight(), toolsTop);
        assertTrue(cards.getBottom() > 0 && cards.getBottom() <= toolsTop);

        activity.findViewById(ViewResourceIds.main_layer_title_Btn).performClick();
        for (int i = 0; i < 30 && activity.getLayerId() != 6; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertEquals(6, activity.getLayerId());
    }
}
