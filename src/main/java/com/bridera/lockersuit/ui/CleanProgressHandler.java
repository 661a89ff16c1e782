package com.bridera.lockersuit.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import java.util.List;

/**
 * The clean page's main-thread steps: 1 shows "done of total", 2 (all stopped) shows the stopped
 * apps' icons and closes the boost animation.
 */
class CleanProgressHandler extends Handler {
	final CleanProgressView view;
	private boolean userAction;
	private boolean adLoading;

	CleanProgressHandler(CleanProgressView view, Looper looper) {
		super(looper);
		this.view = view;
	}

	void setUserAction(boolean userAction) {
		this.userAction = userAction;
	}

	void setAdLoading(boolean adLoading) {
		this.adLoading = adLoading;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			view.showChargeProgress(msg.arg1, msg.arg2);
		} else if (msg.what == 2) {
			List packages = (List) msg.obj;
			view.resultIconContainer.removeAllViews();
			view.addIcons(view.resultIconContainer, view.pickDrawables(packages));
			view.releaseTotalMemory.setText(String.valueOf(packages.size()));
			view.resultContainer.setVisibility(View.VISIBLE);
			view.playResultAnimation(!packages.isEmpty() && !userAction && !adLoading, 300, 600);
		}
	}
}
