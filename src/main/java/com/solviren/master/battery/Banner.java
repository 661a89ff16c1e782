/*
 * Shows a ViewPager of text cards inside a FrameLayout and moves it forward on a timer while the
 * window is visible. init inflates the layout, attaches a BannerPagerAdapter and reads the
 * interval and auto-scroll flag from XML attributes. setData appends cards and decides whether
 * scrolling is worth doing. BannerAutoScrollTask reads viewPager, adapter and intervalMillis
 * directly and reposts itself, so onWindowVisibilityChanged is where the loop starts and stops.
 * Card clicks go through a static listener shared by every Banner, which attach and detach hand
 * back and forth.
 */
package com.solviren.master.battery;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.b.a.StyleableIds;
import com.kingstudio.purify.R;

import java.util.List;

public class Banner extends FrameLayout
{

    ViewPager viewPager;
    /**
     * Delay between automatic page moves; 1500 * 10 gives 15000 ms unless the XML attribute
     * overrides it.
     */
    int intervalMillis;
    BannerPagerAdapter adapter;
    final Runnable scrollTask;
    private boolean autoScroll;
    /**
     * Static, so the listener last installed by any Banner receives clicks from every banner's
     * cards; BannerItemClickListener reads it at click time.
     */
    static OnBannerClickListener bannerClickListener;
    /**
     * This instance's own listener, kept so it can be put back on attach and recognised on detach.
     */
    private OnBannerClickListener ownClickListener;

    public Banner(Context context)
    {
        super(context);
        intervalMillis = 1500 * 10;
        autoScroll = true;
        scrollTask = new BannerAutoScrollTask(this);
        init(context, null);
    }

    public Banner(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        intervalMillis = 1500 * 10;
        autoScroll = true;
        scrollTask = new BannerAutoScrollTask(this);
        init(context, attrs);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        intervalMillis = 1500 * 10;
        autoScroll = true;
        scrollTask = new BannerAutoScrollTask(this);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Banner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        intervalMillis = 1500 * 10;
        autoScroll = true;
        scrollTask = new BannerAutoScrollTask(this);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        LayoutInflater.from(context).inflate(R.layout.battery_banner, this, true);
        adapter = new BannerPagerAdapter(context);
        viewPager = (ViewPager)findViewById(R.id.pager);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        if(attrs != null)
        {
            TypedArray array = getContext().obtainStyledAttributes(attrs, StyleableIds.Banner);
            // Attribute index 0 is the interval and index 1 is the auto-scroll flag; each falls
            // back to the value the constructor set.
            intervalMillis = array.getInteger(0, intervalMillis);
            autoScroll = array.getBoolean(1, autoScroll);
            array.recycle();
        }
    }

    protected void onWindowVisibilityChanged(int visibility)
    {
        super.onWindowVisibilityChanged(visibility);
        if(visibility == View.VISIBLE)
        {
            // With fewer than two pages there is nothing to rotate to.
            if(autoScroll && adapter.getCount() >= 2)
                postDelayed(scrollTask, intervalMillis);
        } else
        {
            // Cancelling the pending step here stops the self-reposting task.
            removeCallbacks(scrollTask);
        }
    }

    public void setData(List title, List subTitle)
    {
        // Cards are appended to any already present, not replaced.
        adapter.addItems(title, subTitle);
        adapter.notifyDataSetChanged();
        // The new flag only matters at the next visibility change, since this method posts
        // nothing.
        if(title != null)
            autoScroll = title.size() > 1 ? true : false;
    }

    public void setOnBannerClickListener(OnBannerClickListener l)
    {
        ownClickListener = l;
        bannerClickListener = l;
    }

    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Takes the shared slot back in case another Banner claimed it while this one was
        // detached.
        if(ownClickListener != null)
            bannerClickListener = ownClickListener;
    }

    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Clears the shared slot only if it still holds this banner's listener, so another
        // banner's listener stays in place.
        if(bannerClickListener == ownClickListener)
            bannerClickListener = null;
    }






}
