package com.bridera.lockersuit.ui.component;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The battery ball's timers: 2001 hides the chat tip, 2003 takes back an ad offer nobody took,
 * 2006 ends the flip to the ad, 2008 ends the play flip, 2009 reads the battery again.
 */
class GrowthBallHandler extends Handler {
	final GrowthBallPresenter presenter;

	GrowthBallHandler(GrowthBallPresenter presenter, Looper looper) {
		super(looper);
		this.presenter = presenter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2001:
			presenter.ballView.hideChat();
			break;
		case 2003:
			if (presenter.state == GrowthBallPresenter.ClickState.FLIPPING_IN
					|| presenter.state == GrowthBallPresenter.ClickState.PLAYABLE) {
				presenter.state = GrowthBallPresenter.ClickState.FLIPPING_OUT;
				presenter.flipOut();
			}
			break;
		case 2006:
			if (presenter.state == GrowthBallPresenter.ClickState.FLIPPING_IN) {
				presenter.state = GrowthBallPresenter.ClickState.PLAYABLE;
			}
			break;
		case 2008:
			removeMessages(2003);
			presenter.state = GrowthBallPresenter.ClickState.FLIPPING_OUT;
			presenter.flipOut();
			break;
		case 2009:
			presenter.refreshBatteryInfo();
			break;
		default:
			break;
		}
	}
}
