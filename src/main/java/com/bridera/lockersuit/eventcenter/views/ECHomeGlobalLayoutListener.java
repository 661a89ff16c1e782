package com.bridera.lockersuit.eventcenter.views;

import android.view.ViewTreeObserver;

/**
 * After each layout, the title (the zoom view) grows from its top middle when the list is pulled.
 */
class ECHomeGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ECHomeRecyclerView view;

	ECHomeGlobalLayoutListener(ECHomeRecyclerView view) {
		this.view = view;
	}

	@Override
	public void onGlobalLayout() {
		if (view.titleView != null) {
			view.titleView.setPivotX(view.titleView.getWidth() / 2f);
			view.titleView.setPivotY(0);
		}
	}
}
