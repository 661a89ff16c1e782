/*
 * Pager adapter of plain views in which every page is one tab wide and only the middle page is
 * painted with the tab layout's indicatorColor.
 */
package com.solviren.master.main.ui.page.layer.mode.detail;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class TabPagerAdapter extends PagerAdapter
{
    final TabLayout tabLayout;
    private int tabCount;
    private int pageCount;

    TabPagerAdapter(TabLayout tabLayout, int tabCount)
    {
        this.tabLayout = tabLayout;
        this.tabCount = tabCount;
        // tabCount-1 blank pages sit on each side of one colored page, so 3 tabs give 5 pages with
        // the colored one at index 2.
        this.pageCount = tabCount * 2 - 1;
    }

    @Override
    public int getCount()
    {
        return pageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        View view = new View(tabLayout.getContext());
        if (position == tabCount - 1)
        {
            view.setBackgroundColor(tabLayout.indicatorColor);
        }
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public float getPageWidth(int position)
    {
        // With a width of 1/tabCount, exactly tabCount pages fill the visible width at once.
        return 1f / tabCount;
    }
}
