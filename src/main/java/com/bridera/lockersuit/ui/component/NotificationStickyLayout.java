package com.bridera.lockersuit.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The header above the lock screen's notifications; it holds the ad when one came. A tap on the
 * empty header is left to the list below.
 */
public class NotificationStickyLayout extends LinearLayout {
	private LifecycleListener adRemove;
	private GiveUpTouchListener giveUpTouchListener;

	public NotificationStickyLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init() {
		setOrientation(VERTICAL);
		removeAllViews();
	}

	public void setAdRemove(LifecycleListener listener) {
		adRemove = listener;
	}

	public void setOnGiveUpTouchEventListener(GiveUpTouchListener listener) {
		giveUpTouchListener = listener;
	}

	public void showAd(View adView) {
		removeAllViews();
		addView(adView);
	}

	public void removeAd() {
		if (getChildCount() > 0) {
			removeAllViews();
			if (adRemove != null) {
				adRemove.onRemoved();
			}
		}
	}

	public boolean hasContent() {
		return getChildCount() > 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!hasContent() && giveUpTouchListener != null && giveUpTouchListener.giveUp()) {
			return false;
		}
		return super.onTouchEvent(event);
	}

	public void destroy() {
		removeAllViews();
		adRemove = null;
		giveUpTouchListener = null;
	}
}
