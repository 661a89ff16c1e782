package com.bridera.lockersuit.ui.fananim;

/**
 * The circle closed: the boost animation scales down, turns and fades, then finishes.
 */
class CircleEndCallback implements CircleListener {
	final AccelerateAnimView view;
	final FinishListener listener;

	CircleEndCallback(AccelerateAnimView view, FinishListener listener) {
		this.view = view;
		this.listener = listener;
	}

	@Override
	public void onCircleEnd() {
		view.startAnimation(view.createEndAnimation(listener));
	}
}
