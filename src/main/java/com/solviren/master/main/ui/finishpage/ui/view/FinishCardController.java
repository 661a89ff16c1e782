/*
 * Chooses and shows one finish-page card. attach stores the context and container and builds the
 * candidate list from the data's value. selectAvailableItem then picks the first candidate whose
 * shouldShow accepts the data, and render puts that card's view into the container.
 * checkAccessibility can later hide or show that view, and release drops all references and
 * pending handler work, after which render does nothing.
 */
package com.solviren.master.main.ui.finishpage.ui.view;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.WorkerThread;
import android.view.View;
import android.view.ViewGroup;

import com.solviren.common.thread.BackgroundExecutor;
import com.solviren.kingmaster.baseui.BaseUiItem;
import com.solviren.master.main.ui.finishpage.data.FinishPageItemInfo;
import com.solviren.master.main.ui.finishpage.ui.item.FinishPageItem;
import com.solviren.master.main.ui.finishpage.ui.item.FinishPageItemFactory;
import com.solviren.master.main.ui.finishpage.ui.item.SuperBoosterGuideItem;

import java.util.List;

public class FinishCardController extends BaseUiItem {
    private FinishPageItemInfo data;
    FinishPageItem currentItem = null;
    private Context context = null;
    private ViewGroup container = null;
    private Handler handler = null;
    private List items = null;

    public FinishCardController(FinishPageItemInfo finishPageItemInfo, Handler handler) {
        this.data = finishPageItemInfo;
        this.handler = handler;
    }

    public void attach(Context context, ViewGroup viewGroup) {
        this.context = context;
        this.container = viewGroup;
        // Only values 1 and 5 build a list; other values leave items null, and selectAvailableItem
        // relies on a list being present.
        switch (this.data.getValue()) {
            case 1:
                this.items = FinishPageItemFactory.createExtendedItems(context, this.handler);
                return;
            case 5:
                this.items = FinishPageItemFactory.createGuideItems(context, this.handler);
                return;
            default:
                return;
        }
    }

    @WorkerThread
    public boolean selectAvailableItem() {
        // List order is priority: the first accepting item wins, and when none accepts,
        // currentItem keeps its previous value.
        for (Object obj : this.items) {
            if (((FinishPageItem) obj).shouldShow(this.data, true)) {
                this.currentItem = (FinishPageItem) obj;
                return true;
            }
        }
        return false;
    }

    public void render() {
        if (this.container != null) {
            // The container is always emptied first, so a missing item or a null view leaves it
            // blank.
            this.container.removeAllViews();
            if (this.currentItem != null) {
                View view = this.currentItem.getView(this.context, null, this.container);
                if (view != null) {
                    this.container.addView(view);
                }
            }
        }
    }

    public void release() {
        this.items = null;
        this.container = null;
        if (this.handler != null) {
            // A null token removes every pending callback and message on the handler.
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        this.currentItem = null;
    }

    public void checkAccessibility() {
        if (this.currentItem instanceof SuperBoosterGuideItem) {
            BackgroundExecutor.execute(new AccessibilityCheckRunnable(this));
        }
    }
}
