package com.solviren.masterlib.notifycenter.ui.example;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.solviren.masterlib.notifyclean.ui.NCListView;
import com.solviren.masterlib.notifycenter.ui.IEventRedirect;

/**
 * The shade's notification list. Each touch is first offered to the quick-settings card above it
 * (through the panel); a touch the card takes is cancelled for the list.
 */
public class NListView extends NCListView {
    private IEventRedirect eventRedirect;

    public NListView(Context context) {
        super(context);
    }

    public NListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setEventRedirect(IEventRedirect redirect) {
        this.eventRedirect = redirect;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (eventRedirect != null && eventRedirect.dispatchShortcutTouch(ev)) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
