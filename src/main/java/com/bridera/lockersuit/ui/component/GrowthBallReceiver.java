package com.bridera.lockersuit.ui.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bridera.lockersuit.utils.CommonUtils;

/**
 * Keeps the battery ball on the battery: its level, and the charging or uncharged look when the
 * charger comes or goes.
 */
class GrowthBallReceiver extends BroadcastReceiver {
	final GrowthBallPresenter presenter;

	GrowthBallReceiver(GrowthBallPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
			presenter.handleBatteryChanged(intent);
		} else if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
			presenter.ballView.showChargingLayers();
		} else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
			presenter.ballView.flipToUncharging(CommonUtils.getRemainCapacity());
			presenter.ballView.hideChargeInfo();
		} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
			presenter.ballView.hideChat();
		}
	}
}
