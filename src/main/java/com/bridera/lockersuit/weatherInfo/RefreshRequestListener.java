package com.bridera.lockersuit.weatherInfo;

/**
 * Reads the user's cities off the main thread and hands them to the list.
 */
class RefreshRequestListener implements Runnable {
	final CitySettingBase base;

	RefreshRequestListener(CitySettingBase base) {
		this.base = base;
	}

	@Override
	public void run() {
		base.handler.obtainMessage(CitySettingHandler.MSG_CITIES, base.weatherManager.getCities()).sendToTarget();
	}
}
