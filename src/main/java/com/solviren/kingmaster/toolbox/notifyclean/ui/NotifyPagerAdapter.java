/*
 * Serves a vector of prebuilt views as ViewPager pages. Each view is added to the container when
 * it is instantiated and removed when it is destroyed. The view itself is the page key, and titles
 * come from the owning NotifyPagerBase. After setPages swaps the vector, the pager learns of the
 * change only once the adapter is notified.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.Vector;

public class NotifyPagerAdapter extends PagerAdapter {
    final NotifyPagerBase owner;
    private Vector<View> pages;

    public NotifyPagerAdapter(NotifyPagerBase notifyPagerBase, Vector<View> pages) {
        this.owner = notifyPagerBase;
        this.pages = pages;
    }

    public void setPages(Vector<View> pgs) {
        this.pages = pgs;
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = (View) this.pages.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.owner.pageTitle(position);
    }
}
