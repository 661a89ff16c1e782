package com.bridera.lockersuit.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * The lock screen page's centre button: pressing shows its track; sliding up past a third of the
 * page and lifting unlocks (direction 0).
 */
class CenterSlideTouchListener implements View.OnTouchListener {
	final Context context;
	final SlideListener listener;
	final View rootView;
	final View slideView;
	final int indicatorRes;
	private float downY;

	CenterSlideTouchListener(Context context, SlideListener listener, View rootView, View slideView, int indicatorRes) {
		this.context = context;
		this.listener = listener;
		this.rootView = rootView;
		this.slideView = slideView;
		this.indicatorRes = indicatorRes;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getRawY();
			slideView.setBackgroundResource(indicatorRes);
			slideView.setVisibility(View.VISIBLE);
			return true;
		case MotionEvent.ACTION_MOVE:
			rootView.setTranslationY(Math.min(0, event.getRawY() - downY));
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			float moved = downY - event.getRawY();
			rootView.setTranslationY(0);
			slideView.setVisibility(View.INVISIBLE);
			if (event.getAction() == MotionEvent.ACTION_UP && moved > rootView.getHeight() / 3) {
				listener.onSlide(0);
			}
			return true;
		default:
			return false;
		}
	}
}
