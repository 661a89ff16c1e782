package com.bridera.lockersuit.ui;

/**
 * The lock screen page's slides: the left button opens the camera, the right one the memory
 * clean, the centre one unlocks.
 */
class PageSlideListener implements SlideListener {
	final LockerPageView view;

	PageSlideListener(LockerPageView view) {
		this.view = view;
	}

	@Override
	public void onSlide(int direction) {
		if (direction == 2) {
			view.openCamera();
			view.notifyFinished();
		} else if (direction == 1) {
			view.addManualClearView();
		} else {
			view.notifyFinished();
		}
	}
}
