package com.bridera.lockersuit.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * A side button of the lock screen page: pressing shows its slide track; sliding sideways past
 * half the track and lifting tells the slide listener the button's direction.
 */
class SlideTouchListener implements View.OnTouchListener {
	final Context context;
	final SlideListener listener;
	final View slideView;
	final int indicatorRes;
	final int direction;
	private float downX;

	SlideTouchListener(Context context, SlideListener listener, View slideView, int indicatorRes, int direction) {
		this.context = context;
		this.listener = listener;
		this.slideView = slideView;
		this.indicatorRes = indicatorRes;
		this.direction = direction;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getRawX();
			slideView.setBackgroundResource(indicatorRes);
			slideView.setVisibility(View.VISIBLE);
			return true;
		case MotionEvent.ACTION_MOVE:
			v.setTranslationX(event.getRawX() - downX);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			float moved = Math.abs(event.getRawX() - downX);
			v.setTranslationX(0);
			slideView.setVisibility(View.INVISIBLE);
			if (event.getAction() == MotionEvent.ACTION_UP && slideView.getWidth() > 0 && moved > slideView.getWidth() / 2) {
				listener.onSlide(direction);
			}
			return true;
		default:
			return false;
		}
	}
}
