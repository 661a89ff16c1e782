/*
 * Stacks a header, a shortcut card area and a notification list layout top to bottom. It is also
 * the target the shortcut area and the list use to pass touch and scroll events back up.
 * onFinishInflate looks the children up by id, registers this panel with them and attaches scroll
 * listeners. onMeasure lets the shortcut area count only its collapsed height, so the list is
 * measured into the rest of the height. onLayout places the list below the shortcut area's
 * collapsed or full height, depending on the shortcut's status. Layout requests are dropped while
 * the shortcut area reports its layout as blocked.
 */
package com.solviren.masterlib.notifycenter.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.solviren.masterlib.ViewResourceIds;
import com.solviren.masterlib.notifycenter.ui.example.NListView;
import com.solviren.masterlib.notifycenter.ui.notification.NotifyCenterListLayout;
import com.solviren.masterlib.notifycenter.ui.qs.NotifyCenterCardLayout;

public class NotifyCenterPanelLayout extends ViewGroup implements IEventConsumeBacktrack, IEventRedirect
{
    View header;
    NotifyCenterCardLayout shortcutLayout;
    private NotifyCenterListLayout listLayout;
    NListView notifyList;
    int scrollOffset;

    /**
     * Package-private, so it can be set from outside this class; this class only reads it, in
     * getListViewStatus.
     */
    IEventConsumeBacktrack.ListViewStatus listViewStatus = ListViewStatus.Middle;
    int downX;
    int downY;
    int lastTouchX;
    int lastTouchY;
    private boolean initialized = false;

    public NotifyCenterPanelLayout(Context context)
    {
        super(context);
        initViews();
    }


    public NotifyCenterPanelLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }


    public NotifyCenterPanelLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    @TargetApi(21)
    public NotifyCenterPanelLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }


    private void initViews()
    {
        // A ViewGroup skips its own drawing by default; this turns drawing back on for the panel.
        setWillNotDraw(false);
        // Each constructor runs this, so the listener is registered however the panel is created.
        getViewTreeObserver().addOnGlobalLayoutListener(new PanelGlobalLayoutListener(this));
    }


    @Override
    public void setOnTouchListener(View.OnTouchListener l)
    {
        super.setOnTouchListener(l);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Children are offered the key in index order, and the first one that consumes it ends
        // dispatch. Only when no child consumes it does the default group dispatch run.
        for(int i = 0; i < getChildCount(); ++i)
        {
            if(getChildAt(i).dispatchKeyEvent(event))
            {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();

        // The shortcut and list children must exist with these ids and types, because the casts
        // and the calls right after them assume so.
        header = findViewById(ViewResourceIds.panel_header);
        shortcutLayout = (NotifyCenterCardLayout) findViewById(ViewResourceIds.panel_shortcut);
        shortcutLayout.setEventConsumeBacktrack(this);
        listLayout = (NotifyCenterListLayout) findViewById(ViewResourceIds.panel_list);
        listLayout.setOnScrollState(new ListScrollStateListener(this));
        // The inner list comes from listLayout, so this lookup has to follow the listLayout
        // lookup.
        notifyList = listLayout.getNotificationList();
        notifyList.setEventRedirect(this);
        notifyList.setOnScrollListener(new NotifyListScrollListener(this));
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The default View measure only sets this panel's own size; children are measured one by
        // one below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Running total of vertical space already used, passed as heightUsed so each later child
        // gets less height.
        int emptySpaceHeight = 0;

        if(header != null && header.getVisibility() != GONE)
        {
            MarginLayoutParams lp = (MarginLayoutParams) header.getLayoutParams();
            int topBottomMargins = lp.topMargin + lp.bottomMargin;
            // Example: a 100 px header with top and bottom margins of 8 each leaves
            // emptySpaceHeight at 116.
            measureChildWithMargins(header, widthMeasureSpec, 0, heightMeasureSpec, 0 + topBottomMargins);
            emptySpaceHeight += (topBottomMargins + header.getMeasuredHeight());
        }
        if(shortcutLayout != null && shortcutLayout.getVisibility() != GONE)
        {
            MarginLayoutParams lp = (MarginLayoutParams) shortcutLayout.getLayoutParams();
            int topBottomMargins = lp.topMargin + lp.bottomMargin;
            measureChildWithMargins(shortcutLayout, widthMeasureSpec, 0, heightMeasureSpec, emptySpaceHeight + topBottomMargins);
            // the shortcut area only reserves its collapsed height
            emptySpaceHeight += (topBottomMargins + shortcutLayout.getMinHeightSize());
        }
        if(listLayout != null && listLayout.getVisibility() != GONE)
        {
            MarginLayoutParams lp = (MarginLayoutParams) listLayout.getLayoutParams();
            int bottomMargin = lp.bottomMargin;
            int topBottomMargins = bottomMargin + lp.topMargin;
            // The list gets the height left after the header and the collapsed shortcut, e.g.
            // heightUsed 316 when the header uses 116 and the shortcut minimum is 200.
            measureChildWithMargins(listLayout, widthMeasureSpec, 0, heightMeasureSpec, emptySpaceHeight + topBottomMargins);
        }
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        // The y at which the next child starts, moved down after each visible child.
        int currentHeadY = 0;
        if(header != null && header.getVisibility() != GONE)
        {
            MarginLayoutParams lp = (MarginLayoutParams) header.getLayoutParams();
            int left = paddingLeft + lp.leftMargin;
            int top = paddingTop + lp.topMargin;
            int right = left + header.getMeasuredWidth() + lp.rightMargin;
            int bottom = top + header.getMeasuredHeight();
            // The header's bottom margin is added after it, so the shortcut starts below that gap.
            currentHeadY = bottom + lp.bottomMargin;

            header.layout(left, top, right, bottom);
        }

        if(shortcutLayout != null && shortcutLayout.getVisibility() != GONE)
        {
            MarginLayoutParams lp = (MarginLayoutParams) shortcutLayout.getLayoutParams();
            int left = paddingLeft + lp.leftMargin;
            int top = currentHeadY + lp.topMargin;
            int right = left + shortcutLayout.getMeasuredWidth() + lp.rightMargin;
            int bottom = top + shortcutLayout.getMeasuredHeight();
            // The shortcut area is always laid out at its full measured height; its status only
            // decides where the list starts.
            shortcutLayout.layout(left, top, right, bottom);

            // status 0: the shortcut area is collapsed to its minimum height
            if(shortcutLayout.getCurrentStatus() == 0)
            {
                // Example: shortcut top 116, minimum 200, bottom margin 0 puts the list at 316
                // whatever the full height, so the list overlaps the lower part of the shortcut's
                // bounds.
                currentHeadY = (int) (top + shortcutLayout.getMinHeightSize() + lp.bottomMargin);
            }
            else
            {
                currentHeadY = top + shortcutLayout.getMeasuredHeight() + lp.bottomMargin;
            }
        }
        if(listLayout != null && listLayout.getVisibility() != GONE)
        {
            LayoutParams _lp = listLayout.getLayoutParams();
            MarginLayoutParams lp = (MarginLayoutParams) _lp;

            int left = paddingLeft + lp.leftMargin;
            int top = currentHeadY + lp.topMargin + 0;
            int right = left + listLayout.getMeasuredWidth() + lp.rightMargin;
            int bottom = top + listLayout.getMeasuredHeight();
            listLayout.layout(left, top, right, bottom);
        }
    }


    @Override
    public void requestLayout()
    {
        // Children pass layout requests up to this panel, so while the shortcut area blocks
        // layout, the whole subtree's requests are dropped. The null check covers calls made
        // before onFinishInflate assigns shortcutLayout.
        if(shortcutLayout != null && shortcutLayout.isLayoutBlocked())
        {
        }
        else
        {
            super.requestLayout();
        }
    }


    @Override
    public void offsetTopAndBottom(int offset)
    {
        // This override moves the list by translation and leaves the panel's own bounds in place.
        listLayout.setTranslationY(offset);

        // Example: with the list top at 316, an offset of -400 moves the header and shortcut at
        // once, while -100 posts runnables 20 ms and 30 ms later.
        if(listLayout.getTop() < Math.abs(offset))
        {
            header.setTranslationY(offset);
            shortcutLayout.setTranslationY(offset);
        }
        else
        {
            postDelayed(new LongDelayOffsetRunnable(this, offset), 30);
            postDelayed(new ShortDelayOffsetRunnable(this, offset), 20);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return super.onTouchEvent(event);
    }


    @Override
    public boolean dispatchShortcutTouch(MotionEvent ev)
    {
        // Returns false when the shortcut area is missing.
        return shortcutLayout != null && shortcutLayout.handleShortcutTouch(ev);
    }


    @Override
    public IEventConsumeBacktrack.ListViewStatus getListViewStatus()
    {
        return listViewStatus;
    }


    @Override
    public float getNotifyLayoutTop()
    {
        // The list's layout top, which does not include any translationY set by
        // offsetTopAndBottom.
        return listLayout.getTop();
    }


    @Override
    public void offsetList(int offset)
    {
        // Calls the list layout's own offsetTopAndBottom, not this panel's translation-based
        // override.
        listLayout.offsetTopAndBottom(offset);
    }


    /**
     * When this returns false for a child's params, ViewGroup swaps them for the result of
     * generateLayoutParams(p).
     */
    protected boolean checkLayoutParams(android.view.ViewGroup.LayoutParams p)
    {
        return p instanceof PanelLayoutParams;
    }


    protected android.view.ViewGroup.LayoutParams generateDefaultLayoutParams()
    {
        // -1 is MATCH_PARENT for both width and height.
        return new PanelLayoutParams(-1, -1);
    }


    protected android.view.ViewGroup.LayoutParams generateLayoutParams(android.view.ViewGroup.LayoutParams p)
    {
        return new PanelLayoutParams(p);
    }


    public android.view.ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs)
    {
        // The inflater uses this for XML children, so their layout_margin attributes are read into
        // the params.
        return new PanelLayoutParams(getContext(), attrs);
    }


    /** The panel's child params: plain margins. */
    public static class PanelLayoutParams extends MarginLayoutParams
    {
        public PanelLayoutParams(Context c, AttributeSet attrs)
        {
            super(c, attrs);
        }


        public PanelLayoutParams(int width, int height)
        {
            super(width, height);
        }


        public PanelLayoutParams(android.view.ViewGroup.LayoutParams source)
        {
            super(source);
        }
    }
}
