package com.bridera.lockersuit.bg;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.bridera.ipc.RemoteCallback;
import com.bridera.lockersuit.bg.weather.WeatherManager;
import com.bridera.lockersuit.bg.weather.model.CityInfo;

/**
 * A weather-city request of the foreground, carried out off the main thread: 4 adds the city
 * searched for, 5 removes one, 6 chooses one (its weather is fetched); then the caller hears it.
 */
class CityTask implements Runnable {
	final int event;
	final Bundle inData;
	final Bundle extra;

	CityTask(int event, Bundle inData, Bundle extra) {
		this.event = event;
		this.inData = inData;
		this.extra = extra;
	}

	@Override
	public void run() {
		WeatherManager cities = WeatherManager.getInstance();
		inData.setClassLoader(CityInfo.class.getClassLoader());
		if (event == 4) {
			cities.addCity((CityInfo) inData.getParcelable("BUNDLE_CITY_INFO"));
		} else if (event == 5) {
			cities.deleteCity(inData.getLong("BUNDLE_CITY_ID"));
		} else {
			cities.selectCity(inData.getLong("BUNDLE_CITY_ID"), inData.getBoolean("BUNDLE_IS_USER_SET"));
		}
		IBinder callback = extra == null ? null : extra.getBinder("callback");
		if (callback != null) {
			try {
				RemoteCallback.Stub.asInterface(callback).callRemote(event, new Bundle(), null, null);
			} catch (RemoteException e) {
			}
		}
	}
}
