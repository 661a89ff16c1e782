package com.bridera.lockersuit.ui;

import android.view.View;

import com.bridera.lockersuit.ui.fananim.FinishListener;

/**
 * The boost animation finished: the clean page shows its result.
 */
class AccelerateListener implements FinishListener {
	final CleanProgressView view;

	AccelerateListener(CleanProgressView view) {
		this.view = view;
	}

	@Override
	public void onFinish() {
		view.clearContainer.setVisibility(View.GONE);
		view.resultContainer.setVisibility(View.VISIBLE);
	}
}
