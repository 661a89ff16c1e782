package com.bridera.lockersuit.ui.component;

import android.view.View;

/**
 * A tap on the battery ball: a chat tip while idle, the video ad once the ball offers it.
 */
class GrowthBallClickListener implements View.OnClickListener {
	final GrowthBallPresenter presenter;

	GrowthBallClickListener(GrowthBallPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onClick(View v) {
		if (!presenter.isBusy()) {
			presenter.handleState(presenter.state);
		} else if (presenter.state == GrowthBallPresenter.ClickState.PLAYABLE) {
			presenter.handleState(GrowthBallPresenter.ClickState.PLAYABLE);
		}
	}
}
