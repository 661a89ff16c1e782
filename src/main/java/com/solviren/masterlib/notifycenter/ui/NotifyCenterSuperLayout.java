package com.solviren.masterlib.notifycenter.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.b.a.StyleableIds;
import com.solviren.masterlib.ViewResourceIds;
import com.solviren.masterlib.notifycenter.ui.qs.NotifyCenterCardLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The shade's window content. Collapsed, the window is as high as the status bar and shows only
 * the toggle strip (the drag handle, attribute toggleId). Dragging the strip down grows the window
 * to the screen height and pulls the panel (attribute panelId) down above the strip; letting go
 * opens or closes it, and a closed shade shrinks the window again. Offset listeners hear the drag
 * state and the open fraction.
 */
public class NotifyCenterSuperLayout extends FrameLayout {
    private static NotifyCenterSuperLayout self;

    private final int toggleId;
    private final int panelIdAttr;
    final ViewDragHelper dragHelper;
    View panelView;
    View followView;
    int panelTop;
    float dragOffset;
    int dragRange;
    boolean isOpened;
    private int lockMode;
    private int screenHeight;
    private WindowManager.LayoutParams originalParams;
    private final List<OffsetListener> offsetListeners = new ArrayList<OffsetListener>();

    public NotifyCenterSuperLayout(Context context) {
        this(context, null);
    }

    public NotifyCenterSuperLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotifyCenterSuperLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.NotifyCenterSuperLayout);
        toggleId = a.getResourceId(StyleableIds.NotifyCenterSuperLayout_toggleId, 0);
        panelIdAttr = a.getResourceId(StyleableIds.NotifyCenterSuperLayout_panelId, 0);
        a.recycle();
        dragHelper = ViewDragHelper.create(this, 1.0f, new SuperLayoutDragCallback(this));
        // Registered at once, so the panel's children find it while they inflate.
        self = this;
    }

    public static NotifyCenterSuperLayout getSelf() {
        return self;
    }

    /** True while the shade's window is added. */
    public static boolean isShowing() {
        return self != null && self.isAttachedToWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        panelView = findViewById(toggleId);
        followView = findViewById(panelIdAttr);
    }

    public void setScreenHeight(int height) {
        this.screenHeight = height;
    }

    public void setOriginalParams(WindowManager.LayoutParams params) {
        this.originalParams = params;
    }

    public void addOffsetListener(OffsetListener listener) {
        if (listener != null && !offsetListeners.contains(listener)) {
            offsetListeners.add(listener);
        }
    }

    /** The scrolling view follows the drag state: a closed shade turns it back to the box. */
    public void registerScrollingView(NotifyCenterScrollingView view) {
        addOffsetListener(view);
    }

    public int getLockMode() {
        return lockMode;
    }

    public void setLockMode(int mode) {
        this.lockMode = mode;
    }

    boolean isPanelView(View child) {
        return child != null && child == panelView;
    }

    boolean isDragHandle(View child) {
        return child != null && child == followView;
    }

    public boolean isOpened() {
        return isOpened;
    }

    final void dispatchDragState(int state, float offset) {
        for (OffsetListener listener : new ArrayList<OffsetListener>(offsetListeners)) {
            listener.onOffsetChanged(state, offset);
        }
    }

    /** Grows the window to the screen when the shade opens, and gives back the strip when it closes. */
    final void onOpenStateChanged(boolean opened) {
        if (originalParams == null || !isAttachedToWindow()) {
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(originalParams);
        if (opened) {
            params.height = screenHeight;
            // Without FLAG_NOT_FOCUSABLE the panel takes keys and touches of the whole screen.
            params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        try {
            ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(this, params);
        } catch (Throwable th) {
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (panelView == null) {
            return;
        }
        dragRange = Math.max(0, (isOpened ? getHeight() : screenHeight) - panelView.getHeight());
        panelView.offsetTopAndBottom(panelTop - panelView.getTop());
        if (followView != null) {
            followView.offsetTopAndBottom(panelTop - followView.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    /** Closes the shade to its strip and makes it visible again. */
    public void show() {
        setVisibility(VISIBLE);
        if (isOpened || panelTop != 0) {
            panelTop = 0;
            dragOffset = 0;
            isOpened = false;
            requestLayout();
            dispatchDragState(ViewDragHelper.STATE_IDLE, 0);
            onOpenStateChanged(false);
        }
    }

    /** Takes the shade off the screen without removing its window. */
    public void hide() {
        setVisibility(GONE);
    }

    /** Loads the quick-settings tiles again. */
    public void refresh() {
        View card = findViewById(ViewResourceIds.panel_shortcut);
        if (card instanceof NotifyCenterCardLayout) {
            ((NotifyCenterCardLayout) card).refresh();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isOpened = false;
        panelTop = 0;
        if (self == this) {
            self = null;
        }
    }
}
