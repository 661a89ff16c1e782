package com.solviren.master.main.ui.finishpage.ui.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.solviren.master.main.ui.finishpage.a.FinishPageDetail;
import com.solviren.master.main.ui.finishpage.a.RatingBean;
import com.solviren.master.main.ui.finishpage.data.FinishPageItemInfo;
import com.solviren.master.main.ui.finishpage.manager.FinishPageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class FinishPageItemsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Test
    public void rateCardSendsHighStarsToTheMarketAndLowStarsToFeedback() {
        FinishPageDetail detail = new FinishPageDetail();
        // visit count 1, feedback at 2 stars or fewer, market at 4 or more, 24 sleeping hours
        detail.setRating(new RatingBean(1, 2, 4, 24));
        ShadowApplication shadowApp = Shadows.shadowOf(app);

        RateItem low = new RateItem(app, detail, handler);
        assertTrue(low.shouldShow(null, true));
        low.rating = 1;
        low.submitRating();
        assertEquals(Intent.ACTION_CHOOSER, shadowApp.getNextStartedActivity().getAction());
        assertTrue(low.shouldShow(null, true));

        RateItem high = new RateItem(app, detail, handler);
        high.rating = 5;
        high.submitRating();
        assertTrue(shadowApp.getNextStartedActivity().getData().toString().contains(app.getPackageName()));
        assertFalse(high.shouldShow(null, true));
    }

    @Test
    public void resultAdCardStaysHiddenOnNoFill() {
        FinishPageAdItem card = new FinishPageAdItem(app, null, handler);
        assertTrue(card.shouldShow(new FinishPageItemInfo(1, false), true));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FinishPageManager.getInstance().getAdLoader().isLoaded());

        View row = card.getView(app, null, new FrameLayout(app));
        assertEquals(View.GONE, row.getVisibility());
        assertFalse(card.isLoaded());
        assertNull(FinishPageManager.getInstance().getAdLoader().getAdView());
    }
}
