package com.solviren.masterlib.notifyclean.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Row frame of the notification lists: tells its listener when a touch goes down on it, before the
 * row or its children handle the touch.
 */
public class WrapperLayoutEx extends FrameLayout {

    public interface OnTouchDownListener {
        void onTouchDown();
    }

    private OnTouchDownListener touchDownListener;

    public WrapperLayoutEx(Context context) {
        super(context);
    }

    public WrapperLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchDownListener(OnTouchDownListener listener) {
        this.touchDownListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && touchDownListener != null) {
            touchDownListener.onTouchDown();
        }
        return super.dispatchTouchEvent(ev);
    }
}
