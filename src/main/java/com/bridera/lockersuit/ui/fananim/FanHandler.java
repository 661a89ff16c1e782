package com.bridera.lockersuit.ui.fananim;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Moves the fan's colour one step a frame from its start colour toward its resting one, until
 * stopped.
 */
class FanHandler extends Handler {
	final FanView view;

	FanHandler(FanView view) {
		super(Looper.getMainLooper());
		this.view = view;
	}

	private static int step(int value, int target) {
		return value < target ? value + 1 : value > target ? value - 1 : value;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 1 || view.stopped || view.colorMatrix == null) {
			return;
		}
		view.offsetR = step(view.offsetR, FanView.defaultOffsets[0]);
		view.offsetG = step(view.offsetG, FanView.defaultOffsets[1]);
		view.offsetB = step(view.offsetB, FanView.defaultOffsets[2]);
		view.colorMatrix[view.indexR] = view.offsetR;
		view.colorMatrix[view.indexG] = view.offsetG;
		view.colorMatrix[view.indexB] = view.offsetB;
		view.invalidate();
		if (view.listener != null) {
			view.listener.onColorChanged(view.offsetR, view.offsetG, view.offsetB);
		}
		sendEmptyMessageDelayed(1, 30);
	}
}
