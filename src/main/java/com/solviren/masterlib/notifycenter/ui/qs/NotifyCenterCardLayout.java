package com.solviren.masterlib.notifycenter.ui.qs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridLayout;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.masterlib.notifycenter.adapter.QuickSettingsBaseAdapter;
import com.solviren.masterlib.notifycenter.quick.NotifyCenterManager;
import com.solviren.masterlib.notifycenter.quick.OnItemsLoadedListener;
import com.solviren.masterlib.notifycenter.ui.IEventConsumeBacktrack;

import java.util.List;

/**
 * The quick-settings tiles, five a row, up to the twelve that the quick-panel manager hands out
 * for the card. Collapsed (status 0) only the first row shows above the notification list;
 * expanded (status 1) the list moves below every row. A downward drag that the list passes on while
 * it stands at its top expands the card, an upward one collapses it.
 */
public class NotifyCenterCardLayout extends GridLayout implements OnItemsLoadedListener {
    private static final int COLUMNS = 5;
    private final QuickSettingsBaseAdapter adapter = new QuickSettingsBaseAdapter();
    private IEventConsumeBacktrack backtrack;
    private int status;
    private float downY;
    private final int touchSlop;

    public NotifyCenterCardLayout(Context context) {
        this(context, null);
    }

    public NotifyCenterCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(COLUMNS);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        refresh();
    }

    /** Asks the quick-panel manager for the tiles; they arrive in onItemsLoaded. */
    public void refresh() {
        NotifyCenterManager.getInstance(getContext().getApplicationContext()).setListener(this);
    }

    @Override
    public void onItemsLoaded() {
        BackgroundRunner.post(new BindTask(this));
    }

    final void bindItems() {
        List items = NotifyCenterManager.getInstance(getContext().getApplicationContext()).getItemsByType(1);
        adapter.setItems(items);
        for (int i = 0; i < adapter.getCount(); i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            View tile = adapter.getView(i, old, this);
            if (tile != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                GridLayout.LayoutParams lp = new GridLayout.LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f));
                lp.width = 0;
                addView(tile, i, lp);
            }
        }
        while (getChildCount() > adapter.getCount()) {
            removeViewAt(getChildCount() - 1);
        }
    }

    public void setEventConsumeBacktrack(IEventConsumeBacktrack backtrack) {
        this.backtrack = backtrack;
    }

    /** The height of the first row, what the collapsed card keeps. */
    public float getMinHeightSize() {
        if (getChildCount() == 0) {
            return getPaddingTop() + getPaddingBottom();
        }
        View first = getChildAt(0);
        return first.getBottom() > 0 ? first.getBottom() + getPaddingBottom() : first.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
    }

    public int getCurrentStatus() {
        return status;
    }

    public void setStatus(int newStatus) {
        if (status != newStatus) {
            status = newStatus;
            requestLayout();
            View parent = (View) getParent();
            if (parent != null) {
                parent.requestLayout();
            }
        }
    }

    /** Expanded becomes collapsed and the other way round. */
    public void toggle() {
        setStatus(status == 0 ? 1 : 0);
    }

    /** The card never holds back its panel's layout: it grows and shrinks without animation. */
    public boolean isLayoutBlocked() {
        return false;
    }

    /** A touch that the list passes on; true when it changed the card. */
    public boolean handleShortcutTouch(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - downY;
                boolean atTop = backtrack == null || backtrack.getListViewStatus() == IEventConsumeBacktrack.ListViewStatus.Top;
                if (status == 0 && dy > touchSlop && atTop) {
                    setStatus(1);
                    return true;
                }
                if (status == 1 && dy < -touchSlop) {
                    setStatus(0);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    static final class BindTask implements Runnable {
        final NotifyCenterCardLayout card;

        BindTask(NotifyCenterCardLayout card) {
            this.card = card;
        }

        @Override
        public void run() {
            card.bindItems();
        }
    }
}
