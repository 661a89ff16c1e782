package com.bridera.weather;

import android.content.Context;

import com.bridera.lockercommon.thread.ThreadPoolManager;
import com.bridera.lockersuit.bg.weather.WeatherManager;
import com.bridera.lockersuit.bg.weather.model.SavedCity;
import com.bridera.lockersuit.weatherInfo.WeatherError;
import com.bridera.weather.data.CityWeather;
import com.bridera.weather.listener.BatteryStatusListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The lock screen's weather source: the chosen city's weather, asked from the weather server
 * (WeatherManager) off the main thread. Each load ends in a state: STATE_FRESH (new weather),
 * STATE_CACHED (the server gave none, the last weather stays), STATE_NO_CITY (no city chosen yet)
 * or STATE_NO_DATA (no weather at all). Listeners hear of every load.
 */
public class WeatherLoader {
	public static final int STATE_FRESH = 0;
	public static final int STATE_NO_CITY = 1;
	public static final int STATE_CACHED = 3;
	public static final int STATE_NO_DATA = -1;

	/** Told how a weather load ended: 0 and 3 bring weather, others none. */
	public interface Callback {
		void refreshFromSever(int state);
	}

	private final WeatherManager cities;
	private final List<BatteryStatusListener> listeners = new ArrayList<BatteryStatusListener>();
	private final List<Callback> callbacks = new ArrayList<Callback>();
	private volatile CityWeather weatherData;
	private volatile int state = STATE_NO_DATA;

	WeatherLoader(Context context) {
		cities = new WeatherManager(context);
		reload();
	}

	/** The chosen city's name; null before one is chosen. */
	public String getCityName() {
		SavedCity city = cities.getCurrentCity();
		return city == null ? null : city.getName();
	}

	/** The chosen city's weather last loaded, or null. */
	public CityWeather getWeatherData() {
		return weatherData;
	}

	/** The state of the last load. */
	public int getState() {
		return state;
	}

	public synchronized void addListener(BatteryStatusListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public synchronized void removeListener(BatteryStatusListener listener) {
		listeners.remove(listener);
	}

	/** Callbacks told of every later load, beside the one each load is given. */
	public synchronized void register(Callback callback) {
		if (callback != null && !callbacks.contains(callback)) {
			callbacks.add(callback);
		}
	}

	/** Reads the chosen city's kept weather again (another process may have changed it). */
	public void reload() {
		SavedCity city = cities.getCurrentCity();
		com.bridera.lockersuit.bg.weather.model.CityWeather kept = cities.getWeather(city);
		weatherData = kept == null ? null : new CityWeather(kept);
	}

	/** Starts a load if none has brought weather yet. */
	public void start() {
		if (weatherData == null) {
			load(null);
		}
	}

	public void loadWeather(Callback callback) {
		load(callback);
	}

	/** Loads the chosen city's weather off the main thread; the callback and listeners hear the state. */
	public void load(final Callback callback) {
		ThreadPoolManager.getInstance().addTask(new Runnable() {
			@Override
			public void run() {
				finish(loadNow(), callback);
			}
		}, "WeatherLoader.load");
	}

	final int loadNow() {
		SavedCity city = cities.getCurrentCity();
		if (city == null) {
			weatherData = null;
			return STATE_NO_CITY;
		}
		com.bridera.lockersuit.bg.weather.model.CityWeather fresh = cities.requestWeather(city);
		if (fresh != null) {
			weatherData = new CityWeather(fresh);
			return STATE_FRESH;
		}
		reload();
		return weatherData != null ? STATE_CACHED : STATE_NO_DATA;
	}

	private void finish(int loaded, Callback callback) {
		state = loaded;
		List<Object> told;
		synchronized (this) {
			told = new ArrayList<Object>(listeners);
			told.addAll(callbacks);
		}
		if (callback != null) {
			callback.refreshFromSever(loaded);
		}
		for (Object one : told) {
			if (one instanceof Callback) {
				((Callback) one).refreshFromSever(loaded);
			} else {
				BatteryStatusListener listener = (BatteryStatusListener) one;
				listener.onUpdateBatteryStatus(weatherData != null ? weatherData : new WeatherError(loaded));
				listener.dispatchInfoChanged();
			}
		}
	}
}
