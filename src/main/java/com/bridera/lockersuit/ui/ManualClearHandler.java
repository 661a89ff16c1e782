package com.bridera.lockersuit.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

/**
 * Message 1: the picked apps were stopped; they leave the grid and the page says how many.
 */
class ManualClearHandler extends Handler {
	final ManualClearView view;

	ManualClearHandler(ManualClearView view) {
		super(Looper.getMainLooper());
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 1) {
			return;
		}
		view.clearItems.removeAll((List) msg.obj);
		view.adapter.setItems(view.clearItems);
		view.setAdapter(view.adapter);
		view.mainTipView.setText(String.format(view.consumeQuickText, msg.arg1));
		view.updateClearButton();
	}
}
