package com.bridera.lockersuit.bg.weather;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.bridera.lockercommon.net.request.JceRequest;
import com.bridera.lockercommon.thread.ThreadPoolManager;
import com.bridera.lockersuit.DrawableRes;
import com.bridera.lockersuit.GlobalConfig;
import com.bridera.lockersuit.StringIds;
import com.bridera.lockersuit.bg.LockerBGService;
import com.bridera.lockersuit.bg.weather.model.CityInfo;
import com.bridera.lockersuit.bg.weather.model.CityWeather;
import com.bridera.lockersuit.bg.weather.model.SavedCity;
import com.bridera.weather.WeatherListener;
import com.bridera.weather.net.ServerAnswer;
import com.qq.taf.jce.JceStruct;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import lanlalin.module.network.shark.request.NetworkRequester;
import lanlalin.module.network.shark.request.NetworkResponseCallback;

/**
 * The user's weather cities and their weather, kept in the "locker_weather" preferences that both
 * locker processes read. Cities are found and weather is fetched from the weather server (through
 * the shark channel): a city search answers one city a line (see CityInfo), a weather query the
 * city's report (see CityWeather). The hourly special-weather notice comes from here too.
 */
public class WeatherManager {
	public static final int CMD_SEARCH_CITY = 301;
	public static final int CMD_WEATHER = 302;
	static final String PREFS = "locker_weather";
	private static final int NOTICE_ID = 0x3a71;

	private static WeatherManager instance;
	private static WeatherListener listener;
	private final Context context;

	public static synchronized WeatherManager getInstance() {
		if (instance == null) {
			instance = new WeatherManager(null);
		}
		return instance;
	}

	/** Keeps its cities in the context's preferences; with none, in those of GlobalConfig's. */
	public WeatherManager(Context context) {
		this.context = context;
	}

	public void setWeatherListener(WeatherListener weatherListener) {
		listener = weatherListener;
	}

	private SharedPreferences prefs() {
		Context ctx = context != null ? context : GlobalConfig.getContext();
		return ctx.getSharedPreferences(PREFS, Context.MODE_MULTI_PROCESS);
	}

	/** The cities the user added, in the order added. */
	public synchronized List<SavedCity> getCities() {
		List<SavedCity> cities = new ArrayList<SavedCity>();
		long current = prefs().getLong("city_id", -1);
		try {
			JSONArray array = new JSONArray(prefs().getString("cities", "[]"));
			for (int i = 0; i < array.length(); i++) {
				JSONObject city = array.getJSONObject(i);
				long id = city.getLong("id");
				cities.add(new SavedCity(id, city.getString("woeid"), city.optString("name"),
						id == current && prefs().getBoolean("user_set", false)));
			}
		} catch (JSONException e) {
		}
		return cities;
	}

	/** The lock screen's city, or null before one is added. */
	public SavedCity getCurrentCity() {
		long current = prefs().getLong("city_id", -1);
		for (SavedCity city : getCities()) {
			if (city.getCityId() == current) {
				return city;
			}
		}
		return null;
	}

	/** The cities the weather server finds for the text; none for an empty text or no answer. */
	public List<CityInfo> searchCities(String text) {
		List<CityInfo> found = new ArrayList<CityInfo>();
		if (text == null || TextUtils.isEmpty(text.trim())) {
			return found;
		}
		ServerAnswer answer = ask(CMD_SEARCH_CITY, "query", text.trim());
		if (answer != null) {
			for (String line : answer.lines) {
				CityInfo city = new CityInfo(null, line);
				if (city.getWoeid() != null) {
					found.add(city);
				}
			}
		}
		return found;
	}

	/** Adds the city (once) and makes it the lock screen's city; its weather is fetched. */
	public synchronized SavedCity addCity(CityInfo info) {
		if (info == null || info.getWoeid() == null) {
			return null;
		}
		List<SavedCity> cities = getCities();
		long id = 0;
		for (SavedCity city : cities) {
			if (city.getWoeid().equals(info.getWoeid())) {
				selectCity(city.getCityId(), true);
				return getCurrentCity();
			}
			id = Math.max(id, city.getCityId() + 1);
		}
		cities.add(new SavedCity(id, info.getWoeid(), info.getName(), true));
		saveCities(cities);
		selectCity(id, true);
		return getCurrentCity();
	}

	/** Makes the city the lock screen's city and fetches its weather. */
	public void selectCity(long cityId, boolean isUserSet) {
		prefs().edit().putLong("city_id", cityId).putBoolean("user_set", isUserSet).commit();
		SavedCity city = getCurrentCity();
		if (city != null) {
			requestWeather(city);
		}
	}

	/** Removes the city; when it was the lock screen's city, the first one left takes its place. */
	public synchronized void deleteCity(long cityId) {
		List<SavedCity> cities = getCities();
		for (int i = 0; i < cities.size(); i++) {
			if (cities.get(i).getCityId() == cityId) {
				cities.remove(i);
				break;
			}
		}
		saveCities(cities);
		prefs().edit().remove("weather_" + cityId).commit();
		if (prefs().getLong("city_id", -1) == cityId) {
			prefs().edit().putLong("city_id", cities.isEmpty() ? -1 : cities.get(0).getCityId()).commit();
			notifyChanged();
		}
	}

	private void saveCities(List<SavedCity> cities) {
		JSONArray array = new JSONArray();
		try {
			for (SavedCity city : cities) {
				array.put(new JSONObject().put("id", city.getCityId()).put("woeid", city.getWoeid())
						.put("name", city.getName()));
			}
		} catch (JSONException e) {
		}
		prefs().edit().putString("cities", array.toString()).commit();
	}

	/** The city's last fetched weather, or null. */
	public CityWeather getWeather(SavedCity city) {
		return city == null ? null : CityWeather.parse(prefs().getString("weather_" + city.getCityId(), null));
	}

	/** Fetches the city's weather from the server and keeps it; null when the server gave none. */
	public CityWeather requestWeather(SavedCity city) {
		ServerAnswer answer = ask(CMD_WEATHER, "woeid", city.getWoeid());
		CityWeather weather = answer == null || answer.lines.isEmpty() ? null : CityWeather.parse(answer.lines.get(0));
		if (weather == null) {
			return null;
		}
		prefs().edit().putString("weather_" + city.getCityId(), answer.lines.get(0)).commit();
		if (city.getCityId() == prefs().getLong("city_id", -1)) {
			notifyChanged();
		}
		return weather;
	}

	private void notifyChanged() {
		WeatherListener told = listener;
		if (told != null) {
			told.onWeatherChanged();
		}
	}

	private static ServerAnswer ask(int cmdId, String key, String value) {
		JceRequest request = new JceRequest(cmdId, null);
		request.params.put(key, value);
		final ServerAnswer answer = new ServerAnswer();
		final boolean[] answered = { false };
		NetworkRequester.getInstance().request(cmdId, request, answer, new NetworkResponseCallback() {
			@Override
			public void onResponse(int seqNo, int cmdId, int errCode, int retCode, JceStruct response) {
				answered[0] = errCode == 0 && retCode == 0;
			}
		});
		return answered[0] ? answer : null;
	}

	/** The notice's words for a special weather code (storm, hail, heavy snow, heat), else 0. */
	static int specialWeather(int code) {
		switch (code) {
		case 0: case 1: case 2: case 3: case 4: case 37: case 38: case 39: case 45: case 47:
			return StringIds.weather_special_storm;
		case 17: case 35:
			return StringIds.weather_special_hail;
		case 41: case 43:
			return StringIds.weather_special_snow;
		case 36:
			return StringIds.weather_special_hot;
		default:
			return 0;
		}
	}

	/** Fetches the chosen city's weather off the main thread and posts a notice when it is special. */
	public void startSpecialNotify(final Context context) {
		ThreadPoolManager.getInstance().addTask(new Runnable() {
			@Override
			public void run() {
				postSpecialNotice(context);
			}
		}, "WeatherManager.startSpecialNotify");
	}

	final void postSpecialNotice(Context context) {
		SavedCity city = getCurrentCity();
		CityWeather weather = city == null ? null : requestWeather(city);
		int words = weather == null ? 0 : specialWeather(weather.getWeatherCode());
		if (words == 0) {
			return;
		}
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel(PREFS,
					context.getString(StringIds.weather_special_title), NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, PREFS);
		} else {
			builder = new Notification.Builder(context);
		}
		Intent open = new Intent("com.bridera.lockersuit.bg.ACTION_OPEN_WEATHER_DETAIL");
		open.setClassName(context, LockerBGService.class.getName());
		builder.setSmallIcon(DrawableRes.weather_storm)
				.setContentTitle(context.getString(StringIds.weather_special_title))
				.setContentText(context.getString(words, city.getName(), weather.getTemperature()))
				.setContentIntent(PendingIntent.getService(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
				.setAutoCancel(true);
		manager.notify(NOTICE_ID, builder.build());
	}
}
