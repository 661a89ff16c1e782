/*
 * Lays out a grid of square battery cells and animates a timed check pass and a repair pass over
 * them. setCellCount creates one plain view per cell in index order, and setCellStates supplies
 * the low and inactive index lists that getCellState consults. startCheck and startRepair set the
 * state and post checkTask or repairTask. pause removes both tasks and stamps the time; advance
 * adds the elapsed steps to the counters, recolours the cells reached so far and reposts the task.
 * onMeasure and onLayout share cellSize and cellSpacing so each child sits inset in its grid
 * square.
 */
package com.solviren.master.battery;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;

import com.b.a.StyleableIds;
import com.kingstudio.purify.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CellLayout extends ViewGroup
{
    private Context context;
    /**
     * Grid width in cells; 10 unless the XML attribute overrides it.
     */
    private int columns;
    /**
     * Gap kept inside each side of a cell, in pixels: a square of size 100 with spacing 10 holds
     * an 80-pixel child.
     */
    private int cellSpacing;
    /**
     * Side length of one grid square, worked out in onMeasure and reused by onLayout.
     */
    private float cellSize;
    /**
     * Low and inactive cell indexes from setCellStates; getCellState reads them and startRepair
     * merges them.
     */
    List lowCells;
    List inactiveCells;
    int focusIndex;
    /**
     * Set to 0 by startCheck and 2 by startRepair; RepairProgressListener reads it when the run
     * finishes.
     */
    int lastState;
    // 1 while checking, 3 while repairing
    int runtimeState;
    /**
     * Number of sortedCells entries already repaired, clamped to the list size in advance.
     */
    int repairCount;
    /**
     * Number of cells already checked, clamped to cellCount in advance.
     */
    int checkCount;
    int cellCount;
    /**
     * Time of the last pause; advance measures elapsed time from it.
     */
    private long startTime;
    ScaleAnimation cellAnimation;
    ProgressListener progressListener;
    /**
     * Cells to repair, lowest index first, built by startRepair.
     */
    List sortedCells;
    Runnable checkTask;
    Runnable repairTask;

    public CellLayout(Context context)
    {
        super(context);
        columns = 10;
        cellSpacing = 10;
        focusIndex = -1;
        lastState = 0;
        runtimeState = 0;
        repairCount = 0;
        checkCount = 0;
        cellCount = 90;
        startTime = 0L;
        progressListener = null;
        cellAnimation = new ScaleAnimation(0.2F, 1.0F, 0.2F, 1.0F, 1, 0.5F, 1, 0.5F);
        checkTask = new CellCheckRunnable(this);
        repairTask = new ListCheckRunnable(this);
        this.context = context;
    }

    public CellLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        columns = 10;
        cellSpacing = 10;
        focusIndex = -1;
        lastState = 0;
        runtimeState = 0;
        repairCount = 0;
        checkCount = 0;
        cellCount = 90;
        startTime = 0L;
        progressListener = null;
        cellAnimation = new ScaleAnimation(0.2F, 1.0F, 0.2F, 1.0F, 1, 0.5F, 1, 0.5F);
        checkTask = new CellCheckRunnable(this);
        repairTask = new ListCheckRunnable(this);
        this.context = context;
        readAttributes(context, attrs);
    }

    public CellLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        columns = 10;
        cellSpacing = 10;
        focusIndex = -1;
        lastState = 0;
        runtimeState = 0;
        repairCount = 0;
        checkCount = 0;
        cellCount = 90;
        startTime = 0L;
        progressListener = null;
        cellAnimation = new ScaleAnimation(0.2F, 1.0F, 0.2F, 1.0F, 1, 0.5F, 1, 0.5F);
        checkTask = new CellCheckRunnable(this);
        repairTask = new ListCheckRunnable(this);
        this.context = context;
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs)
    {
        // Attribute index 0 is the column count and index 1 is the spacing. recycle runs in
        // finally so the TypedArray is released even if a read throws.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.CellLayout, 0, 0);
        try
        {
            columns = array.getInt(0, 10);
            cellSpacing = array.getDimensionPixelSize(1, 10);
        }
        finally
        {
            array.recycle();
        }
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // widthSize holds the height spec's mode; the height choice below tests it.
        int widthSize = MeasureSpec.getMode(heightMeasureSpec);
        int width;
        // With a known width the squares split the padded width evenly: 1000 px wide, no padding
        // and 10 columns give cellSize 100. Otherwise each square is 48 dp (applyDimension unit 1
        // is dip), and the width follows from the column count.
        if(widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY)
        {
            width = MeasureSpec.getSize(widthMeasureSpec);
            cellSize = (float)(width - getPaddingLeft() - getPaddingRight()) / (float)columns;
        } else
        {
            cellSize = TypedValue.applyDimension(1, 48F, getResources().getDisplayMetrics());
            width = (int)(cellSize * (float)columns);
        }
        int maxHeight = 0;
        int childCount = getChildCount();
        for(int index = 0; index < childCount; index++)
        {
            View child = getChildAt(index);
            CellLayoutParams params = (CellLayoutParams)child.getLayoutParams();
            int cellY = params.cellY;
            int spanX = params.spanX;
            int spanY = params.spanY;
            // The lowest edge in cell units; the largest value over all children gives the grid
            // height in rows.
            int bottom = cellY + spanY;
            // Children are measured exactly to their span minus the spacing on both sides, which
            // matches the insets onLayout uses.
            int childWidth = (int)((float)spanX * cellSize) - cellSpacing * 2;
            int childHeight = (int)((float)spanY * cellSize) - cellSpacing * 2;
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
            if(bottom > maxHeight)
                maxHeight = bottom;
        }

        // The natural height is rows times cellSize plus padding; an exact height spec replaces it
        // and an at-most spec caps it.
        int height = Math.round((float)maxHeight * cellSize) + getPaddingTop() + getPaddingBottom();
        if(widthSize == MeasureSpec.EXACTLY)
            height = MeasureSpec.getSize(heightMeasureSpec);
        else
        if(widthSize == MeasureSpec.AT_MOST)
            height = Math.min(MeasureSpec.getSize(heightMeasureSpec), height);
        setMeasuredDimension(width, height);
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        int childCount = getChildCount();
        for(int index = 0; index < childCount; index++)
        {
            View child = getChildAt(index);
            CellLayoutParams params = (CellLayoutParams)child.getLayoutParams();
            // Each edge starts at its grid line and moves inward by cellSpacing. With cellX 3,
            // span 1, cellSize 100 and spacing 10, left is 310 and right is 390: the 80 px width
            // onMeasure gave.
            int top = getPaddingTop() + (int)((float)params.cellY * cellSize) + cellSpacing;
            int left = getPaddingLeft() + (int)((float)params.cellX * cellSize) + cellSpacing;
            int right = getPaddingLeft() + (int)((float)(params.cellX + params.spanX) * cellSize) - cellSpacing;
            int bottom = getPaddingTop() + (int)((float)(params.cellY + params.spanY) * cellSize) - cellSpacing;
            child.layout(left, top, right, bottom);
        }

    }

    public void onWindowFocusChanged(boolean hasWindowFocus)
    {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    protected void onWindowVisibilityChanged(int visibility)
    {
        super.onWindowVisibilityChanged(visibility);
    }

    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
    }

    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
    }

    public LayoutParams generateLayoutParams(AttributeSet attrs)
    {
        return new CellLayoutParams(getContext(), attrs);
    }

    /**
     * Any other params type fails this check, so ViewGroup converts it through
     * generateLayoutParams when the child is added.
     */
    protected boolean checkLayoutParams(LayoutParams p)
    {
        return p instanceof CellLayoutParams;
    }

    protected LayoutParams generateLayoutParams(LayoutParams p)
    {
        return new CellLayoutParams(p);
    }

    protected LayoutParams generateDefaultLayoutParams()
    {
        return new CellLayoutParams();
    }

    public void setCellCount(int count)
    {
        // Cells are appended to whatever children already exist. setCellBackground finds a cell by
        // child index, so cell i must be child i.
        cellCount = count;
        for(int index = 0; index < cellCount; index++)
        {
            View view = new View(context);
            // The grid position comes from the index: with 10 columns, index 23 gives 23 / 10 = 2
            // and 23 % 10 = 3.
            CellLayoutParams layoutParams = new CellLayoutParams(index / columns, index % columns, -2, -2);
            view.setBackgroundResource(R.drawable.battery_normal);
            view.setLayoutParams(layoutParams);
            addView(view);
        }

    }

    public void setCellStates(List low, List inactive)
    {
        // The lists are kept by reference, so the caller's lists and these are the same objects.
        lowCells = low;
        inactiveCells = inactive;
    }

    public void setOnProgressListener(ProgressListener listener)
    {
        progressListener = listener;
    }

    public void startCheck()
    {
        // The check starts from the beginning with lastState 0, and its first step runs from the
        // view's message queue.
        lastState = 0;
        runtimeState = 1;
        post(checkTask);
    }

    public void startRepair()
    {
        lastState = 2;
        runtimeState = 3;
        // The repair list holds every inactive and low index. It is sorted ascending when lowCells
        // is set; with only inactive cells it keeps their given order.
        sortedCells = new ArrayList();
        if(inactiveCells != null)
            sortedCells.addAll(inactiveCells);
        if(lowCells != null)
        {
            sortedCells.addAll(lowCells);
            Collections.sort(sortedCells);
        }
        post(repairTask);
    }

    public void advance()
    {
        // States 0 and 2 are resting points with nothing to resume, so only the running states
        // catch up and repost.
        switch(runtimeState)
        {
            case 1: // '\001'
                // One cell is added per 500 ms since the pause: checkCount 10 after a 1750 ms
                // pause becomes 10 + 3 = 13, capped at cellCount.
                checkCount = (int)(System.currentTimeMillis() - startTime) / 500 + checkCount;
                if(checkCount >= cellCount)
                    checkCount = cellCount;
                if(checkCount > 0)
                    focusIndex = getCellState(checkCount - 1);
                // Recolours every cell up to checkCount, not only the new ones: state 1 as low,
                // state 2 as inactive, anything else as ok.
                for(int i = 0; i < checkCount; i++)
                {
                    int state = getCellState(i);
                    switch(state)
                    {
                        case 0: // '\0'
                            setCellBackground(i, R.drawable.battery_ok);
                            break;

                        case 1: // '\001'
                            setCellBackground(i, R.drawable.battery_low);
                            break;

                        case 2: // '\002'
                            setCellBackground(i, R.drawable.battery_inactive);
                            break;

                        default:
                            setCellBackground(i, R.drawable.battery_ok);
                            break;
                    }
                }

                post(checkTask);
                break;

            case 3: // '\003'
                // One cell is added per 2000 ms since the pause, capped at the size of
                // sortedCells; the first repairCount entries are then shown as ok.
                repairCount = (int)(System.currentTimeMillis() - startTime) / 2000 + repairCount;
                if(sortedCells != null)
                {
                    if(repairCount > sortedCells.size())
                        repairCount = sortedCells.size();
                    for(int i = 0; i < repairCount; i++)
                    {
                        int cell = ((Integer)sortedCells.get(i)).intValue();
                        setCellBackground(cell, R.drawable.battery_ok);
                    }

                }
                post(repairTask);
                break;

            case 0: // '\0'
            case 2: // '\002'
            default:
                break;
        }
    }

    public void pause()
    {
        // Removing both tasks stops whichever run is active, and startTime lets advance count the
        // time spent paused.
        removeCallbacks(checkTask);
        removeCallbacks(repairTask);
        startTime = System.currentTimeMillis();
    }

    public int getRuntimeState()
    {
        return runtimeState;
    }

    public int getLastRuntimeState()
    {
        return lastState;
    }

    /**
     * A cell in both lists counts as low because lowCells is checked first; a cell in neither
     * list, or with both lists null, is 0.
     */
    public int getCellState(int index)
    {
        int state;
        if(lowCells != null && lowCells.contains(Integer.valueOf(index)))
            state = 1;
        else
        if(inactiveCells != null && inactiveCells.contains(Integer.valueOf(index)))
            state = 2;
        else
            state = 0;
        return state;
    }

    void setCellBackground(int index, int resId)
    {
        // Negative indexes are ignored, an index past the last child yields null and is skipped,
        // and any exception while recolouring is caught and dropped.
        if(index < 0)
            return;
        try
        {
            View cellView = getChildAt(index);
            if(cellView != null)
            {
                // Clearing first stops any running animation on the cell before the new drawable
                // is set.
                cellView.clearAnimation();
                cellView.setBackgroundResource(resId);
            }
            return;
        }
        catch(Exception e)
        {
            return;
        }
    }

}
