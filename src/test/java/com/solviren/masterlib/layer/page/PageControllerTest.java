package com.solviren.masterlib.layer.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.view.ViewGroup;

import com.solviren.common.app.KApplication;
import com.solviren.common.uilib.PopupMenuItem;
import com.solviren.common.utils.system.root.check.RootCheckCallback;
import com.solviren.common.utils.ui.IconLoader;
import com.solviren.masterlib.ViewResourceIds;
import com.solviren.masterlib.layer.BaseLayer;
import com.solviren.masterlib.layer.MainTitleLayer;
import com.solviren.masterlib.layer.card.CommCard;
import com.solviren.masterlib.layer.titlebar.TitleBarPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Layers that a PageFactory builds are shown, and switched between, by the PageController. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KApplication.class)
public class PageControllerTest {

    static class TitleLayer extends MainTitleLayer {
        final int id;

        TitleLayer(Context context, PageHost host, int id) {
            super(context, host);
            this.id = id;
        }

        @Override
        protected List createCards() {
            List cards = new ArrayList();
            for (int i = 0; i < 3; i++) {
                cards.add(new CommCard(getContext(), i, null));
            }
            return cards;
        }

        @Override
        protected TitleBarPresenter createTitleBar() {
            return new TitleBarPresenter(getContext(), "Title", this) {
                @Override
                protected void onRightOperClick(View v) {
                }

                @Override
                protected List getItemNames() {
                    return null;
                }

                @Override
                public void fillItem(PopupMenuItem item, int itemPosition) {
                }
            };
        }

        @Override
        protected void onRefreshRequested() {
        }

        @Override
        public int getPageId() {
            return id;
        }
    }

    static class Factory extends PageFactory {
        @Override
        public BaseLayer createLayer(Context context, int layerId, PageHost host) {
            return layerId > 0 ? new TitleLayer(context, host, layerId) : null;
        }

        @Override
        public void attachLayer(Context context, PageHost host, FrameLayout container, HashMap pageMap) {
        }
    }

    static class Host implements PageHost {
        public Handler getHandler() { return new Handler(Looper.getMainLooper()); }
        public IconLoader getUiHelper() { return null; }
        public void switchLayer(int layerType, boolean isAnimate, Object... args) { }
        public int getLayerId() { return 1; }
        public boolean isAvailable() { return true; }
        public RootCheckCallback getRootManager() { return null; }
    }

    private PageController start(Activity activity) {
        PageController controller = new PageController(activity, new Host(), new Factory());
        activity.setContentView(controller.getContentView());
        return controller;
    }

    @Test
    public void shownLayerShowsTitleBarAndCards() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PageController controller = start(activity);

        controller.showPage(1, false);

        View root = controller.getPage(1).getContentView();
        assertEquals(View.VISIBLE, root.getVisibility());
        assertSame(controller.getContainer(), root.getParent());
        assertEquals("Title", ((TextView) root.findViewById(ViewResourceIds.title_tv)).getText().toString());
        // The first two cards sit in the fixed container, the third in the list below.
        assertEquals(2, ((ViewGroup) root.findViewById(ViewResourceIds.main_layer_card_container)).getChildCount());
        assertEquals(1, ((ListView) root.findViewById(ViewResourceIds.main_base_layer_listview)).getAdapter().getCount());
        assertEquals(1, controller.getCurrentPage());
    }

    @Test
    public void animatedSwitchHidesThePreviousLayerWhenItEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PageController controller = start(activity);
        controller.showPage(1, false);

        controller.showPage(2, true);
        // A request made while the switch runs is dropped.
        controller.showPage(3, false);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        assertEquals(2, controller.getCurrentPage());
        assertEquals(View.VISIBLE, controller.getPage(2).getContentView().getVisibility());
        assertEquals(View.INVISIBLE, controller.getPage(1).getContentView().getVisibility());
        assertEquals(null, controller.getPage(3));
        assertEquals(false, controller.isTransitioning());
    }

    @Test
    public void unknownLayerLeavesTheCurrentOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PageController controller = start(activity);
        controller.showPage(1, false);

        controller.showPage(0, true);

        assertEquals(1, controller.getCurrentPage());
        assertEquals(false, controller.isTransitioning());
    }
}
