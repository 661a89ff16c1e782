/*
 * Builds the fixed, ordered set of finish-page items once, then picks which of them to show on
 * each filter call. An item is shown when its own shouldShow passes and acceptItem lets it into
 * the one shared slot for guide-like types, so list order decides which of those wins. The
 * returned list and the ratingShown flag are fields reused across calls. markFollowingItems is a
 * separate pass over a list the caller supplies.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.WorkerThread;

import com.solviren.common.utils.pm.Logger;
import com.solviren.common.utils.ui.IconLoader;
import com.solviren.master.main.ui.finishpage.a.FinishPageDetail;
import com.solviren.master.main.ui.finishpage.data.FinishPageItemInfo;
import com.solviren.master.main.ui.finishpage.manager.FinishPageAdLoader;

import java.util.ArrayList;
import java.util.List;

public class FinishPageItemChooser
{
    private List items = new ArrayList<>();
    private List visibleItems = new ArrayList<>();
    private boolean ratingShown;

    public FinishPageItemChooser(Context context, FinishPageDetail finishPageItemViewBean, Handler handler, IconLoader imageLoader, boolean isCMSReady)
    {
        this.initItems(context, finishPageItemViewBean, handler, imageLoader, isCMSReady);
    }

    private void initItems(Context context, FinishPageDetail finishPageItemViewBean, Handler handler, IconLoader imageLoader, boolean isCMSReady)
    {
        Logger.log("pu_finish_page_FinishPage", String.format("FinishPageItemChooser#init() FinishPageItemViewBean = %s", finishPageItemViewBean.toString()));

        // RootLogItem and AppListItem are always created; their shouldShow checks are opposite
        // results of the same setting. When isCMSReady is true, only these two are created.
        items.add(new RootLogItem(context, finishPageItemViewBean, handler));

        items.add(new AppListItem(context, finishPageItemViewBean, handler, imageLoader));

        if (!isCMSReady && FinishPageAdLoader.isSupportedOs()) {
            items.add(new FinishPageAdItem(context, finishPageItemViewBean, handler));
        }

        if (!isCMSReady) {
            // RateItem reads the rating config in its constructor, so it is created only when one
            // exists; it is added before the guide items, so it claims the shared slot first when
            // shown.
            if (finishPageItemViewBean.getRating() != null) {
                items.add(new RateItem(context, finishPageItemViewBean, handler));
            }
            items.add(new UpdateItem(context, finishPageItemViewBean, handler));
            items.add(new SuperBoosterGuideItem(context, finishPageItemViewBean, handler));
            items.add(new NotificationGuideItem(context, finishPageItemViewBean, handler));
            items.add(new TrashItem(context, finishPageItemViewBean, handler));
        }
    }

    @WorkerThread
    public List filter(FinishPageItemInfo viewInfo)
    {
        // The same list object is cleared and returned, so a list from an earlier call changes on
        // the next one.
        visibleItems.clear();
        ratingShown = false;

        FinishPageItem item;
        for (FinishPageItem anItem : (List<FinishPageItem>) this.items) {
            item = anItem;
            // backgroundLoaded is always passed as true here. acceptItem runs only for items that
            // pass shouldShow, so a hidden item never takes the slot.
            boolean shouldShow = item.shouldShow(viewInfo, true);
            if (shouldShow) {
                shouldShow = acceptItem(item);
            }

            if (shouldShow) {
                visibleItems.add(item);
            }
        }

        return visibleItems;
    }

    // Only the first guide item is accepted
    public boolean acceptItem(FinishPageItem item)
    {
        boolean accept = true;
        // Types 7, 4, 5, 6, 3, 9 and 12 share one slot. ratingShown is reset at the start of each
        // filter call, so only the first of them is accepted per call.
        if (item.getType() == 7 || item.getType() == 4 || item.getType() == 5
                || item.getType() == 6 || item.getType() == 3 || item.getType() == 9
                || item.getType() == 12) {
            if (ratingShown) {
                accept = false;
            } else {
                ratingShown = true;
            }
        }

        return accept;
    }

    /* Marks each ad item whether a guide item comes before it */
    public void markFollowingItems(List items)
    {
        boolean followOn = false;
        for (Object object : items) {
            FinishPageItem item = (FinishPageItem)object;

            // Example: for types [8, 4, 8], the first ad item is marked false and the second true,
            // since only items after one of these types are marked.
            if (item.getType() == 7
                    || item.getType() == 4
                    || item.getType() == 3
                    || item.getType() == 5
                    || item.getType() == 6
                    || item.getType() == 9) {
                followOn = true;
            }

            if (item.getType() == 8) {
                item.setFollowing(followOn);
            }
        }
    }
}
