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

import com.solviren.common.utils.ui.IconLoader;
import com.solviren.master.main.ui.finishpage.a.FinishPageDetail;
import com.solviren.master.main.ui.finishpage.a.PageItemList;
import com.solviren.master.main.ui.finishpage.a.RatingBean;
import com.solviren.master.main.ui.finishpage.data.FinishPageItemInfo;
import com.solviren.master.main.ui.finishpage.manager.FinishPageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
    public void purifyResultOffersOneGuideCardAtATime() {
        FinishPageDetail detail = new FinishPageDetail();
        detail.setRating(new RatingBean(1, 2, 4, 24));
        detail.setItemList(new PageItemList(new ArrayList()));
        FinishPageItemChooser chooser = new FinishPageItemChooser(app, detail, handler, new IconLoader(app), false);

        List types = new ArrayList();
        for (Object item : chooser.filter(new FinishPageItemInfo(1, false))) {
            types.add(((FinishPageItem) item).getType());
        }
        // root log (no accessibility kill), the ad card, then the rate card takes the one guide
        // slot that the booster, notification and trash guides would also want
        assertEquals(Arrays.asList(11, 8, 3), types);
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
