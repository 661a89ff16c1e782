package com.bridera.lockersuit.ui;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bridera.lockersuit.BatteryInfo;

/**
 * The lock screen page's main-thread work: 1002 a battery reading, 1005 a weather load, 1008 the
 * clock, 1014 the notifications read again, 1017 the background picture, 1020 a weather result.
 */
class UiHandler extends Handler {
	final LockerPageView view;

	UiHandler(LockerPageView view, Looper looper) {
		super(looper);
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!view.isActive()) {
			return;
		}
		switch (msg.what) {
		case 1002:
			BatteryInfo info = (BatteryInfo) msg.obj;
			view.updateBattery(info);
			view.updateChargingVisibility(info.charging);
			if (info.charging) {
				view.updateChargingIcons(info.getChargeState());
			}
			view.waveView.setLevel(info.level, false);
			view.transparentWaveView.setLevel(info.level, false);
			view.batteryPercentText.setText(info.level + "%");
			break;
		case 1005:
			view.startWeatherRefresh(false);
			break;
		case 1008:
			view.updateClock((Long) msg.obj);
			break;
		case 1014:
			view.refreshNotifications();
			break;
		case 1017:
			if (view.blurBitmap != null && !view.blurBitmap.isRecycled()) {
				view.backgroundView.setBackgroundDrawable(new BitmapDrawable(view.getResources(), view.blurBitmap));
			}
			break;
		case 1020:
			view.onWeatherResult(msg.arg1);
			break;
		default:
			break;
		}
	}
}
