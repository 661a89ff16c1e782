package com.solviren.master.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;

import com.solviren.master.main.ui.page.GuideConfig;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Rules the main-screen jobs rest on: the back key between layers and the trampoline's fallback. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenRulesTest {

    private static void settle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static boolean back(Activity activity) {
        return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backFromTheBatteryLayerReturnsHomeAndHomeLetsItThrough() {
        Context context = RuntimeEnvironment.getApplication();
        GuideConfig.setExtraFlag(context, true);
        KmMainActivity activity = Robolectric.buildActivity(KmMainActivity.class,
                KmMainActivity.createIntent(context, 0, 3)).setup().get();
        settle();
        assertEquals(3, activity.getLayerId());

        assertTrue(back(activity));
        settle();
        assertEquals(1, activity.getLayerId());
        assertFalse(activity.isFinishing());

        // On home no layer takes the key: it reaches the activity, which closes.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void trampolineWithAForeignOrMissingInputFallsBackToTheMainScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // The SDK's open action with input data that is not a Bundle carries no usable code.
        Intent open = new Intent("com.tencent.qqpimsecure.intent.action.OPEN")
                .setClass(context, KmExchangeActivity.class)
                .putExtra("input_data", new Intent("x"));
        Activity foreign = Robolectric.buildActivity(KmExchangeActivity.class, open).create().get();
        assertEquals(KmMainActivity.class.getName(),
                Shadows.shadowOf(foreign).getNextStartedActivity().getComponent().getClassName());
        assertTrue(foreign.isFinishing());

        // A bare launch with neither action nor input data.
        Activity bare = Robolectric.buildActivity(KmExchangeActivity.class,
                new Intent(context, KmExchangeActivity.class).putExtra("product_package", "com.tencent.qqpimsecure"))
                .create().get();
        assertEquals(KmMainActivity.class.getName(),
                Shadows.shadowOf(bare).getNextStartedActivity().getComponent().getClassName());
        assertTrue(bare.isFinishing());
    }
}
