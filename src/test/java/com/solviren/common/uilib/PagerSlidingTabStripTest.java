package com.solviren.common.uilib;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagerSlidingTabStripTest {

    @Test
    public void tapTurnsThePagerAndTitlesAreReadAgainForTheNewTab() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final ViewPager pager = new ViewPager(activity);
        final PagerSlidingTabStrip strip = new PagerSlidingTabStrip(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() { return 3; }
            @Override
            public boolean isViewFromObject(View view, Object object) { return view == object; }
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
            @Override
            public CharSequence getPageTitle(int position) {
                return (position == strip.getmCurrentTab() ? "*" : "") + "tab" + position;
            }
        });
        LinearLayout root = new LinearLayout(activity);
        root.addView(strip);
        root.addView(pager);
        activity.setContentView(root);
        strip.setViewPager(pager);
        assertEquals(3, strip.getChildCount());
        assertEquals("*tab0", ((TextView) strip.getChildAt(0)).getText().toString());

        strip.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, strip.getmCurrentTab());
        assertEquals("tab0", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("*tab2", ((TextView) strip.getChildAt(2)).getText().toString());
    }
}
