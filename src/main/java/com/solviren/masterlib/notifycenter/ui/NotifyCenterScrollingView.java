/*
 * Hosts a view pager with swiping turned off, whose only page is an inflated notification panel,
 * plus a shade button and a box view. onFinishInflate inflates the panel and applies a cached
 * background bitmap if one exists. It then wires listeners to the shade and box, sets the pager
 * adapter and registers with the super layout if one exists. animatePanels swaps between
 * panel-with-shade and box with show and hide animations; the closing direction runs when the
 * pager offset returns to exactly 0 on page 0. updateNotifyCount lets callers with no reference
 * reach the shade through the super layout.
 */
package com.solviren.masterlib.notifycenter.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.solviren.common.animation.util.ViewAnimUtil;
import com.solviren.kingmaster.toolbox.notifyclean.ui.MyViewPager;
import com.solviren.masterlib.LayoutResourceIds;
import com.solviren.masterlib.ViewResourceIds;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.solviren.masterlib.notifycenter.background.NotifyBgCache;

import java.util.Vector;

public class NotifyCenterScrollingView extends FrameLayout implements OnOffsetChangedListener
{
    private MyViewPager viewPager;
    /**
     * Raw Vector of the pages handed to the adapter; only the panel is added here.
     */
    private Vector panels = new Vector();

    NotifyCenterPanelLayout panelLayout;//面板
    NotifyBoxView notifyBox;//箱子
    NotifyCenterShade shade;//阴影
    private PanelPagerAdapter panelAdapter;//面板适配器
    private LayoutInflater inflater;

    public NotifyCenterScrollingView(Context context)
    {
        super(context);
        initInflater(context);
    }


    public NotifyCenterScrollingView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initInflater(context);
    }


    private void initInflater(Context context)
    {
        inflater = LayoutInflater.from(context);
    }


    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        viewPager = (MyViewPager) findViewById(ViewResourceIds.notify_center_viewpager);
        // Paging is off, so the user cannot swipe between pages.
        viewPager.setPagingEnabled(false);

        // Inflated with no parent, so it is not attached here; it is reachable only through panels
        // and the adapter.
        panelLayout = (NotifyCenterPanelLayout) inflater.inflate(LayoutResourceIds.notify_center_panel, null);
        panels.add(panelLayout);
        // The applied theme (already darkened to the chosen strength) takes the panel's plain dark.
        Bitmap background = NotifyBgCache.getCachedBitmap(getContext(), false);
        if(background != null)
        {
            setBackground(new BitmapDrawable(getResources(), background));
            // The bitmap is set on this whole view and the panel's own background is cleared so
            // the bitmap shows through. Without a cached bitmap the panel keeps its own
            // background.
            panelLayout.setBackground(null);
        }

        shade = (NotifyCenterShade) findViewById(ViewResourceIds.notify_center_shade);
        shade.setINotifyIconClickListener(new ShadeIconClickListener(this));

        notifyBox = (NotifyBoxView) findViewById(ViewResourceIds.notify_box_view);
        // The box starts invisible, so the panel is what shows first.
        notifyBox.setVisibility(View.INVISIBLE);
        notifyBox.setBoxState(false, true);
        notifyBox.setBoxListener(new BoxEventListener(this));
        panelAdapter = new PanelPagerAdapter(this, getContext(), panels);

        viewPager.setAdapter(panelAdapter);

        NotifyCenterSuperLayout superLayout = NotifyCenterSuperLayout.getSelf();
        // Registration happens only if the super layout exists at inflate time; this code does not
        // retry later.
        if(superLayout != null)
        {
            superLayout.registerScrollingView(this);
        }
    }


    @Override
    public void onOffsetChanged(int index, float offset)
    {
        // Exact float comparison, so only an offset of exactly 0 on page 0 triggers closing.
        if(index == 0 && offset == 0.0F)
        {
            // Closing direction: hides the panel and shade and shows the box, passing 1 and 2 as
            // the durations.
            animatePanels(false, 1, 2);
        }
    }


    final void animatePanels(boolean isOpenAnimation, int duration, int totalDuration)
    {
        if(isOpenAnimation)
        {
            // A stats event is reported every time the open animation runs.
            StatsReporter.report(180289);
            ViewAnimUtil.showView(panelLayout, duration, new PanelShowListener(this));
            ViewAnimUtil.showView(shade, duration, new ShadeShowListener(this));
            ViewAnimUtil.hideView(notifyBox, totalDuration, new BoxHideListener(this));
        }
        else
        {
            // The box is reset before it is shown again.
            notifyBox.reset();
            ViewAnimUtil.hideView(panelLayout, totalDuration, new PanelHideListener(this));
            ViewAnimUtil.hideView(shade, totalDuration, new ShadeHideListener(this));
            ViewAnimUtil.showView(notifyBox, duration, new BoxShowListener(this));
        }
    }


    public static void updateNotifyCount(int count)
    {
        // Any Throwable is swallowed, including a failed cast if an id resolves to another view
        // type, so the count update can silently do nothing.
        try
        {
            NotifyCenterSuperLayout superLayout = NotifyCenterSuperLayout.getSelf();
            if(superLayout != null)
            {
                NotifyCenterScrollingView scrollingView = (NotifyCenterScrollingView) superLayout.findViewById(ViewResourceIds.panel);
                if(scrollingView != null)
                {
                    NotifyCenterShade shade = (NotifyCenterShade) scrollingView.findViewById(ViewResourceIds.notify_center_shade);
                    if(shade != null)
                    {
                        shade.setNotifyCount(count);
                    }
                }
            }
        }
        catch(Throwable thr)
        {
        }
    }
}
