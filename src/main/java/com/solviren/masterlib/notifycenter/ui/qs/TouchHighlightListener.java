package com.solviren.masterlib.notifycenter.ui.qs;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dims the given view while a finger is down on the touched one; never consumes the touch.
 */
public class TouchHighlightListener implements View.OnTouchListener {
    private final View target;

    public TouchHighlightListener(View target) {
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (target != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    target.setAlpha(0.5f);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    target.setAlpha(1.0f);
                    break;
                default:
                    break;
            }
        }
        return false;
    }
}
