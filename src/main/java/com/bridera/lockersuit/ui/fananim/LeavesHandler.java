package com.bridera.lockersuit.ui.fananim;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.RelativeLayout;

/**
 * A leaf's flight: 1 puts it on the fan's rim and starts its spin, 2 draws it toward the centre
 * a step a frame, fading; at the centre it starts again on the rim, or goes once stopping.
 */
class LeavesHandler extends Handler {
	final LeavesPanelView view;

	LeavesHandler(LeavesPanelView view) {
		super(Looper.getMainLooper());
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			view.reset();
			if (view.leaf.getParent() == null) {
				view.addView(view.leaf, new RelativeLayout.LayoutParams(view.leafWidth, view.leafHeight));
			}
			view.leaf.startSpin(view.leafWidth, view.leafHeight);
			sendEmptyMessage(2);
		} else if (msg.what == 2) {
			view.radius -= view.speed;
			view.alpha = Math.max(0, view.alpha - view.speed * 2);
			if (view.radius <= 0) {
				if (view.stopping) {
					view.removeAllViews();
					return;
				}
				sendEmptyMessage(1);
				return;
			}
			double angle = view.angle * Math.PI / 180;
			view.leaf.setX((float) (view.radius * Math.cos(angle) + view.containerSize / 2));
			view.leaf.setY((float) (view.radius * Math.sin(angle) + view.containerSize / 2));
			view.leaf.setAlpha(view.alpha);
			sendEmptyMessageDelayed(2, 30);
		}
	}
}
