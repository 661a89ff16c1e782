package com.bridera.lockersuit.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.bridera.lockersuit.BatteryInfo;

/**
 * Main-thread messages of the preview: 2001 shows a battery state (charging: the moving ball, the
 * turning ring and the charge stage; otherwise the still ball), 2002 slides the guide up, 2003
 * shows the time.
 */
class ChargePreviewHandler extends Handler {
	static final int MSG_BATTERY = 2001;
	static final int MSG_TIME = 2003;
	final LockerPreviewActivity activity;

	ChargePreviewHandler(LockerPreviewActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.isFinishing() || activity.growthBall == null) {
			return;
		}
		switch (msg.what) {
		case MSG_BATTERY:
			showBattery((BatteryInfo) msg.obj);
			break;
		case 2002:
			activity.slideUpGuide();
			break;
		case MSG_TIME:
			activity.updateTime(System.currentTimeMillis());
			break;
		}
	}

	private void showBattery(BatteryInfo info) {
		if (info == null) {
			return;
		}
		activity.batteryRemainText.setText(info.level + "%");
		activity.growthBall.setLevel(info.level, false);
		activity.growthBallUncharging.setLevel(info.level, false);
		if (info.charging) {
			activity.growthBall.setVisibility(View.VISIBLE);
			activity.growthBallUncharging.setVisibility(View.GONE);
			activity.chargeRing.setVisibility(View.VISIBLE);
			activity.chargeInfoArea.setVisibility(View.VISIBLE);
			activity.waterWaveController.startWave();
			if (activity.ringRotateAnimation == null) {
				activity.startRingAnimation();
			}
			activity.updateChargeIcons(activity.chargeStateOf(info));
		} else {
			activity.waterWaveController.release();
			activity.stopRingAnimation();
			activity.ringRotateAnimation = null;
			activity.growthBall.setVisibility(View.GONE);
			activity.growthBallUncharging.setVisibility(View.VISIBLE);
			activity.chargeRing.setVisibility(View.GONE);
			activity.chargeInfoArea.setVisibility(View.INVISIBLE);
		}
	}
}
