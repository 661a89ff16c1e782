/*
 * Header panel that paints its own content in dispatchDraw: in the progress state it fills the
 * theme background and draws a PercentTextLayer, in the ring state it blends the theme color
 * toward blue and draws a ScoreTextLayer. setDataList picks the percent and its caption from
 * ScenesManager according to the scene type and requests a redraw. One ColorDrawable serves as
 * background for both states and is resized in onLayout.
 */
package com.solviren.master.main.ui.page.layer.running;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.solviren.common.utils.pm.AppContext;
import com.solviren.common.utils.misc.ThemeUtil;
import com.solviren.master.main.ui.page.layer.running.drawer.PercentTextLayer;
import com.solviren.master.main.ui.page.layer.running.drawer.ScoreTextLayer;
import com.solviren.master.main.ui.page.scenes.ScenesManager;
import com.kingstudio.purify.R;

import java.util.List;

public class KmRunningTopView extends FrameLayout
{
    /**
     * 1 equals DRAWER_FOR_PROGRESS, so the progress state is the default even before initDrawers
     * runs.
     */
    private int drawState = 1;

    private int backgroundColor = ThemeUtil.blueColor;
    /**
     * One drawable is reused for every background pass; its color and alpha are set before each
     * draw.
     */
    private ColorDrawable backgroundDrawable = new ColorDrawable(backgroundColor);

    private PercentTextLayer progressDrawer;
    private float ratio;
    private String ratioDesc;

    private ScoreTextLayer ringDrawer;
    private int ringColor, centerColor;
    private String centerText;
    /**
     * Progress of the fill blend, from 0 (theme color only) to 1 (blue only).
     */
    private float fillRatio;

    private List dataList;

    public KmRunningTopView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public KmRunningTopView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        initDrawers();
    }

    private void initDrawers()
    {
        if (null == progressDrawer)
        {
            progressDrawer = new PercentTextLayer();
        }

        setDrawState(DRAWER_FOR_PROGRESS);
    }

    public void setDrawState(int state)
    {
        drawState = state;
    }

    public void setDataList(List list)
    {
        // Every call returns to the progress state, even when the list is empty and nothing else
        // changes.
        setDrawState(DRAWER_FOR_PROGRESS);

        if ((null != list) && (!list.isEmpty()))
        {
            this.dataList = list;

            ScenesManager manager = ScenesManager.getInstance();
            int type = manager.getSwitcher().getType();

            if (1 == type)
            {
                ratio = manager.getCleanPoint();
                ratioDesc = AppContext.get().getString(R.string.running_topview_background_running_desc, list.size());
            }
            else if (2 == type)
            {
                ratio = manager.getBatteryLevel();
                ratioDesc = AppContext.get().getString(R.string.running_topview_battery_consumed_desc, list.size());
            }
            else
            {
                ratio = manager.getMemoryLevel();
                ratioDesc = AppContext.get().getString(R.string.running_topview_memory_consumed_desc, list.size());
            }

            // The background color follows the scene type, so the progress state is drawn in that
            // type's theme color.
            backgroundColor = ThemeUtil.getThemeColor(type);
            backgroundDrawable.setColor(backgroundColor);

            // Type 1 turns the symbol off; every other type shows it.
            progressDrawer.setShowSymbol((1 == type) ? false : true);

            // postInvalidate allows this to be called from a thread other than the UI thread.
            postInvalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);

        // Bounds are relative to this view, so the drawable covers the whole view from its
        // top-left corner.
        backgroundDrawable.setBounds(0, 0, r - l, b - t);
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        // super.dispatchDraw is never called, so child views of this FrameLayout are not drawn,
        // and a state other than the two below draws nothing.
        switch (drawState)
        {
            case DRAWER_FOR_PROGRESS:
                drawBackground(canvas);
                drawProgress(canvas);
                break;
            case DRAWER_FOR_RINGS:
                drawFill(canvas);
                drawRing(canvas);
                break;
        }
    }

    private void drawBackground(Canvas canvas)
    {
        backgroundDrawable.setAlpha(0xff);
        backgroundDrawable.draw(canvas);
    }

    private void drawFill(Canvas canvas)
    {
        //如果起始和结束背景色相同，则跳过渐变
        //如要充满蓝色时，为防止抖动（蓝色与蓝色再渐变后）
        if (backgroundColor == ThemeUtil.blueColor)
        {
            backgroundDrawable.setAlpha(0xff);
            backgroundDrawable.draw(canvas);
        }
        else
        {
            backgroundDrawable.setColor(backgroundColor);
            // The theme color fades out while blue fades in: a fillRatio of 0.25 gives alphas 191
            // and 63.
            backgroundDrawable.setAlpha((int) ((1.0f - fillRatio) * 255));
            backgroundDrawable.draw(canvas);

            backgroundDrawable.setColor(ThemeUtil.blueColor);
            backgroundDrawable.setAlpha((int) (fillRatio * 255));
            backgroundDrawable.draw(canvas);
        }

    }

    private void drawProgress(Canvas canvas)
    {
        if (null == progressDrawer)
        {
            progressDrawer = new PercentTextLayer();
        }

        int size = -1;
        if (null != dataList)
        {
            size = dataList.size();
        }

        // The percent and caption come from the last setDataList call; before any call they are 0
        // and null.
        progressDrawer.setPercent(ratio, ratioDesc);
        progressDrawer.draw(canvas);
    }

    private void drawRing(Canvas canvas)
    {
        if (null == ringDrawer)
        {
            ringDrawer = new ScoreTextLayer();
        }

        ringDrawer.setValues(ringColor, centerColor, centerText);
        ringDrawer.draw(canvas);
    }

    private static final int DRAWER_FOR_PROGRESS = 0x01;
    private static final int DRAWER_FOR_RINGS = 0x02;
}
