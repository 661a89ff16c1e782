/*
 * Feeds a ViewPager from a fixed Vector of prebuilt page views, each holding a ListView with id
 * nc_listview backed by a NotifyListAdapter. Pages are added to and removed from the container as
 * they are, and the view itself serves as the page key. getPageTitle labels each tab with the
 * count of list items that are not excluded.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui.pager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.solviren.common.utils.pm.AppContext;
import com.solviren.masterlib.StringRes;
import com.solviren.masterlib.ViewResourceIds;
import com.solviren.masterlib.notifyclean.ui.list.NotifyListAdapter;

import java.util.Vector;

public class NotifyPagerAdapter extends PagerAdapter {
    private Context context;
    private Vector pages;
    private boolean expanded = false;
    private boolean compactCount = false;

    /**
     * compactCount chooses the count format used in titles: " N " when true and " (N) " otherwise.
     */
    public NotifyPagerAdapter(Context context, Vector pages, boolean compactCount) {
        this.context = context;
        this.pages = pages;
        this.compactCount = compactCount;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        View view = (View) pages.get(position);
        container.addView(view);
        return view;
    }

    public int getCount() {
        return pages.size();
    }

    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the key, so equality with the view identifies
        // the page.
        return view.equals(object);
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public CharSequence getPageTitle(int position) {
        StringBuilder count = new StringBuilder();
        // Out-of-range positions and pages whose list has no adapter get a bare title with no
        // count.
        if (pages.size() > position) {
            View view = (View) pages.get(position);
            NotifyListAdapter adapter = (NotifyListAdapter) ((ListView) view.findViewById(ViewResourceIds.nc_listview)).getAdapter();
            if (adapter != null) {
                int shown = 0;
                for (int k = 0; k < adapter.getCount(); k++) {
                    if (!adapter.getNotifyItem(k).isExcluded())
                        shown++;
                }

                // A zero count adds nothing. For example, 3 items with one excluded and
                // compactCount false give the normal label followed by " (2) ".
                if (shown > 0) {
                    if (compactCount)
                        count.append(String.format(" %d ", new Object[] {
                            Integer.valueOf(shown)
                        }));
                    else
                        count.append(String.format(" (%d) ", new Object[] {
                            Integer.valueOf(shown)
                        }));
                }
            }
        }
        String title = null;
        // Position 1 is the ongoing tab; position 0 and every other position use the normal label.
        if (position == 0)
            title = AppContext.get().getString(StringRes.notify_clean_normal) + count.toString();
        else
        if (position == 1)
            title = AppContext.get().getString(StringRes.notify_clean_ongoing) + count.toString();
        else
            title = AppContext.get().getString(StringRes.notify_clean_normal) + count.toString();
        return title;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
