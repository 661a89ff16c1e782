/*
 * A ViewPager that ignores touch input. swipeEnabled is false in both constructors and this class
 * never sets it to true, so both touch methods return false without passing events to ViewPager.
 * Pages can still be changed from code, for example with setCurrentItem.
 */
package com.solviren.master.battery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BatteryViewPager extends ViewPager
{

    private boolean swipeEnabled;

    public BatteryViewPager(Context context)
    {
        super(context);
        swipeEnabled = false;
    }

    public BatteryViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        swipeEnabled = false;
    }

    public boolean onTouchEvent(MotionEvent event)
    {
        boolean handled;
        if(swipeEnabled)
            handled = super.onTouchEvent(event);
        else
            handled = false;
        return handled;
    }

    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        boolean handled;
        if(swipeEnabled)
            handled = super.onInterceptTouchEvent(event);
        else
            handled = false;
        return handled;
    }


}
