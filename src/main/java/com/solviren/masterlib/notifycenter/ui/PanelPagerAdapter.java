package com.solviren.masterlib.notifycenter.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.Vector;

/** Pages of the scrolling view's pager: the views it holds, in order. */
class PanelPagerAdapter extends PagerAdapter {
    final NotifyCenterScrollingView owner;
    private final Vector views;

    PanelPagerAdapter(NotifyCenterScrollingView owner, Context context, Vector views) {
        this.owner = owner;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = (View) views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
