package com.bridera.lockersuit.eventcenter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A card list under a header (the zoom view). Pulling down while the list is at its top enlarges
 * the header, up to one and a half times; letting go brings it back. scrollOffset is how far the
 * list has scrolled.
 */
public class PullToZoomRecyclerViewEx extends LinearLayout {
	protected final View rootView;
	protected int scrollOffset;
	private final FrameLayout zoomContainer;
	private View zoomView;
	private boolean zoomEnabled;
	private float downY = -1;

	public PullToZoomRecyclerViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		zoomContainer = new FrameLayout(context);
		addView(zoomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		RecyclerView list = new RecyclerView(context);
		list.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				scrollOffset += dy;
			}
		});
		rootView = list;
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	public void setAdapterAndLayoutManager(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
		RecyclerView list = (RecyclerView) rootView;
		if (list.getLayoutManager() != layoutManager) {
			list.setLayoutManager(layoutManager);
		}
		list.setAdapter(adapter);
	}

	public void setZoomView(View view) {
		zoomView = view;
		zoomContainer.removeAllViews();
		if (view != null) {
			zoomContainer.addView(view);
		}
	}

	public void setZoomEnabled(boolean enabled) {
		zoomEnabled = enabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && zoomEnabled && zoomView != null
				&& ev.getY() - downY > 0 && !rootView.canScrollVertically(-1)) {
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!zoomEnabled || zoomView == null) {
			return super.onTouchEvent(ev);
		}
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			float pulled = Math.max(0, ev.getY() - downY);
			float scale = Math.min(1.5f, 1 + pulled / Math.max(1, getHeight()));
			zoomView.setScaleX(scale);
			zoomView.setScaleY(scale);
		} else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			zoomView.animate().scaleX(1).scaleY(1).setDuration(200).start();
		}
		return true;
	}
}
