package com.solviren.common.uilib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tabs over a ViewPager, one per page, titled by the adapter's page titles and underlined
 * under the current page. A tap on a tab turns the pager to it; the titles are read again when the
 * page changes or notifyDataChanged is called.
 */
public class PagerSlidingTabStrip extends LinearLayout
{
    private final Paint indicatorPaint = new Paint();
    private ViewPager pager;
    private int mCurrentTab;

    public PagerSlidingTabStrip(Context context)
    {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(0xFF2089FC);
    }

    public void setViewPager(ViewPager pager)
    {
        this.pager = pager;
        mCurrentTab = pager.getCurrentItem();
        pager.addOnPageChangeListener(new TabPageListener(this));
        notifyDataChanged();
    }

    public int getmCurrentTab()
    {
        return mCurrentTab;
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDataChanged()
    {
        removeAllViews();
        PagerAdapter adapter = pager != null ? pager.getAdapter() : null;
        if (adapter == null)
            return;
        for (int i = 0; i < adapter.getCount(); i++)
        {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(adapter.getPageTitle(i));
            tab.setOnClickListener(new TabClickListener(this, i));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        invalidate();
    }

    final void selectTab(int position)
    {
        mCurrentTab = position;
        notifyDataChanged();
    }

    final void onTabClick(int position)
    {
        if (pager != null)
            pager.setCurrentItem(position);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        View tab = getChildAt(mCurrentTab);
        if (tab != null)
        {
            float height = 3 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), indicatorPaint);
        }
    }

    static class TabClickListener implements View.OnClickListener
    {
        final PagerSlidingTabStrip strip;
        final int position;

        TabClickListener(PagerSlidingTabStrip strip, int position)
        {
            this.strip = strip;
            this.position = position;
        }

        @Override
        public void onClick(View v)
        {
            strip.onTabClick(position);
        }
    }

    static class TabPageListener extends ViewPager.SimpleOnPageChangeListener
    {
        final PagerSlidingTabStrip strip;

        TabPageListener(PagerSlidingTabStrip strip)
        {
            this.strip = strip;
        }

        @Override
        public void onPageSelected(int position)
        {
            strip.selectTab(position);
        }
    }
}
