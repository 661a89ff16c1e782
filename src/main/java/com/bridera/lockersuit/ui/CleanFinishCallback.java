package com.bridera.lockersuit.ui;

/**
 * The ball's closing animation ended: once the clean is done, the result page shows the stopped
 * apps and the memory they held (only once per clean).
 */
class CleanFinishCallback implements Runnable {
	final OneKeyClearView view;

	CleanFinishCallback(OneKeyClearView view) {
		this.view = view;
	}

	@Override
	public void run() {
		if (view.finished && view.cleaning) {
			view.cleaning = false;
			view.showResult(view.selectedItems, view.totalSize);
		}
	}
}
