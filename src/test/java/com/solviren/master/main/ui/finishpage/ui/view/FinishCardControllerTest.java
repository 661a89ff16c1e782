package com.solviren.master.main.ui.finishpage.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.solviren.master.main.ui.finishpage.data.FinishPageItemInfo;
import com.solviren.master.main.ui.finishpage.ui.item.NotificationGuideItem;
import com.solviren.master.main.ui.finishpage.ui.item.SuperBoosterGuideItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The trash result's guide card: the first guide that is due wins, and a shown guide waits a
 * week, so the next result offers the next guide, then none.
 */
@RunWith(RobolectricTestRunner.class)
public class FinishCardControllerTest {

    @Test
    public void eachGuideShowsOnceAWeekInListOrder() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout container = new FrameLayout(context);

        FinishCardController first = show(context, container);
        assertTrue(first.currentItem instanceof SuperBoosterGuideItem);
        assertEquals(1, container.getChildCount());

        FinishCardController second = show(context, container);
        assertTrue(second.currentItem instanceof NotificationGuideItem);

        FinishCardController third = controller(context, container);
        assertFalse(third.selectAvailableItem());
    }

    private static FinishCardController controller(Context context, FrameLayout container) {
        FinishCardController controller = new FinishCardController(new FinishPageItemInfo(5, false),
                new Handler(Looper.getMainLooper()));
        controller.attach(context, container);
        return controller;
    }

    private static FinishCardController show(Context context, FrameLayout container) {
        FinishCardController controller = controller(context, container);
        assertTrue(controller.selectAvailableItem());
        controller.render();
        return controller;
    }
}
