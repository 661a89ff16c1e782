package com.bridera.lockersuit.weatherInfo;

import android.os.Bundle;

import com.bridera.lockersuit.utils.RemoteCallback;

/**
 * The background's answer once it saved the chosen city (request 4).
 */
class SaveCityCallback extends RemoteCallback {
	final CitySearchBase base;

	SaveCityCallback(CitySearchBase base) {
		this.base = base;
	}

	@Override
	public void callRemote(int event, Bundle inData, Bundle outData, Bundle extra) {
		base.uiHandler.sendEmptyMessage(SearchUiHandler.MSG_SAVED);
	}
}
