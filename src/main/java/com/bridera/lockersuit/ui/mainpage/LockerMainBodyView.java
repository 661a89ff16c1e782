/*
 * Frame layout that, once setDisableTouch(true) is called, intercepts every touch event so its
 * children never get them; with the flag false it falls back to the default interception.
 */
package com.bridera.lockersuit.ui.mainpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class LockerMainBodyView extends FrameLayout {
	private boolean disableTouch = false;

	public LockerMainBodyView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public void setDisableTouch(boolean disableTouch) {
		this.disableTouch = disableTouch;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (disableTouch) {
			return true;
		} else {
			return super.onInterceptTouchEvent(ev);
		}
	}
}
