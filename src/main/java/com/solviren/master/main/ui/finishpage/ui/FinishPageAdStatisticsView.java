/*
 * Wraps ad content and reports a click statistic when a touch that started with DOWN ends with UP,
 * with no CANCEL in between. It only observes in onInterceptTouchEvent and returns false, so child
 * views still receive every event.
 */
package com.solviren.master.main.ui.finishpage.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.solviren.masterlib.network.statics.StatsReporter;

public class FinishPageAdStatisticsView extends RelativeLayout {
	private boolean mPressed;

	public FinishPageAdStatisticsView(Context context) {
		super(context);
	}

	public FinishPageAdStatisticsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FinishPageAdStatisticsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			// A DOWN arms the flag. A CANCEL disarms it, so a scroll that takes over the gesture
			// is not counted.
			mPressed = true;
		} else if (MotionEvent.ACTION_CANCEL == action) {
			mPressed = false;
		} else if (MotionEvent.ACTION_UP == action) {
			if (mPressed) {
				reportClick();
			}
			// The flag is cleared after every UP, so one gesture reports at most once.
			mPressed = false;
		}
		return false;
	}

	private void reportClick() {
		StatsReporter.report(382131);
	}

}
