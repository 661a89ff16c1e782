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

/**
 * Each page is a prebuilt View held in the vector. The adapter neither creates nor recycles views.
 */
public class NotifyPagerAdapter extends PagerAdapter {
    private Context context;
    private Vector pages;
    private boolean expanded = false;
    private boolean compactCount = false;

    public NotifyPagerAdapter(Context context, Vector vector, boolean z) {
        this.context = context;
        this.pages = vector;
        this.compactCount = z;
    }

    public Object instantiateItem(ViewGroup viewgroup, int i) {
        // The view is added on instantiate and removed on destroy. It must have no other parent
        // when it is added, or addView throws.
        View view = (View) pages.get(i);
        viewgroup.addView(view);
        return view;
    }

    public int getCount() {
        return pages.size();
    }

    public boolean isViewFromObject(View view, Object obj) {
        return view.equals(obj);
    }

    public void destroyItem(ViewGroup viewgroup, int i, Object obj) {
        viewgroup.removeView((View) obj);
    }

    /**
     * The title is a label plus the count of items that are not excluded. For example, 3 such
     * items give " (3) ", or " 3 " in compact mode. A count of 0 adds nothing.
     */
    public CharSequence getPageTitle(int i) {
        StringBuilder stringbuilder = new StringBuilder();
        // An index past the page list gets the label with no count.
        if (pages.size() > i) {
            View view = (View) pages.get(i);
            // Expects every page to hold nc_listview with a NotifyListAdapter. A null adapter
            // leaves the count out.
            NotifyListAdapter notifylistadapter = (NotifyListAdapter) ((ListView) view.findViewById(ViewResourceIds.nc_listview)).getAdapter();
            if (notifylistadapter != null) {
                int j = 0;
                for (int k = 0; k < notifylistadapter.getCount(); k++) {
                    if (!notifylistadapter.getNotifyItem(k).isExcluded())
                        j++;
                }

                if (j > 0) {
                    if (compactCount)
                        stringbuilder.append(String.format(" %d ", new Object[] {
                            Integer.valueOf(j)
                        }));
                    else
                        stringbuilder.append(String.format(" (%d) ", new Object[] {
                            Integer.valueOf(j)
                        }));
                }
            }
        }
        String s = null;
        // Index 1 gets the ongoing label. Index 0 and every other index get the normal label.
        if (i == 0)
            s = AppContext.get().getString(StringRes.notify_clean_normal) + stringbuilder.toString();
        else
        if (i == 1)
            s = AppContext.get().getString(StringRes.notify_clean_ongoing) + stringbuilder.toString();
        else
            s = AppContext.get().getString(StringRes.notify_clean_normal) + stringbuilder.toString();
        return s;
    }

    public void setExpanded(boolean flag) {
        expanded = flag;
    }
}
