/*
 * Forwards ViewPager scroll progress to the tab layout so its scroll offset follows the pager
 * while pages move.
 */
package com.solviren.master.main.ui.page.layer.mode.detail;

import android.support.v4.view.ViewPager;

class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener
{
    final TabLayout tabLayout;

    TabPageChangeListener(TabLayout tabLayout)
    {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // positionOffset is the fraction, from 0 up to 1, by which the pager has moved past page
        // position.
        tabLayout.setScrollOffset(position, positionOffset);
    }
}
