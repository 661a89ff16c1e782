package com.bridera.lockersuit.weatherInfo;

import android.os.Bundle;

import com.bridera.lockersuit.utils.RemoteCallback;

/**
 * The background's answer to a city request (6 choose, 5 remove).
 */
class CityRequestCallback extends RemoteCallback {
	final CitySettingBase base;

	CityRequestCallback(CitySettingBase base) {
		this.base = base;
	}

	@Override
	public void callRemote(int event, Bundle inData, Bundle outData, Bundle extra) {
		base.handler.obtainMessage(CitySettingHandler.MSG_DONE, event, 0).sendToTarget();
	}
}
