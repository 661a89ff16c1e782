package com.solviren.master.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.kingstudio.purify.R;
import com.solviren.kingmaster.toolbox.accessibility.ui.AccessWizardActivity;
import com.solviren.master.main.ui.page.GuideConfig;
import com.solviren.master.settings.KmSwRelatedActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** M1: the first start shows the start guide; its start button leads to home, where later starts begin. */
@RunWith(RobolectricTestRunner.class)
public class KmMainActivityTest {

    private static void settle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void firstStartShowsGuideThenHome() {
        KmMainActivity first = Robolectric.buildActivity(KmMainActivity.class).setup().get();
        settle();
        assertEquals(0, first.getLayerId());

        first.findViewById(R.id.startup_but).performClick();
        settle();
        assertEquals(1, first.getLayerId());
        assertTrue(GuideConfig.isExtraFlagSet(first));

        KmMainActivity later = Robolectric.buildActivity(KmMainActivity.class).setup().get();
        settle();
        assertEquals(1, later.getLayerId());
    }

    /** The home title bar's menu holds the four rows that it fills and opens About and the accessibility wizard. */
    @Test
    public void homeMenuReachesAboutAndTheAccessWizard() {
        Context context = RuntimeEnvironment.getApplication();
        GuideConfig.setExtraFlag(context, true);
        KmMainActivity home = Robolectric.buildActivity(KmMainActivity.class).setup().get();
        settle();
        home.findViewById(R.id.right_iv).performClick();
        settle();
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView rows = (ListView) menu.getContentView();
        assertEquals(4, rows.getCount());

        rows.performItemClick(null, 2, 2);
        assertEquals(KmSwRelatedActivity.class.getName(),
                Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        rows.performItemClick(null, 3, 3);
        assertEquals(AccessWizardActivity.class.getName(),
                Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
