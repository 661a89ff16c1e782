/*
 * Lock-screen header that shows the clock, a date or battery line, and a temperature with a
 * weather icon. A broadcast receiver registered in the constructor drives it: time broadcasts
 * redraw the clock and ask the weather loader for data, battery broadcasts feed the shared
 * BatteryUtils and may redraw the battery line, and screen-on redraws the clock. Weather results
 * never touch views directly; both the loader callback and the loader listener post message 0x0095
 * to refreshHandler, which reads the loader's current data and redraws the weather area. onPause
 * unregisters the receiver and listener and sets paused, and onResume registers them again only
 * when that flag is set, so the constructor's own registration is not doubled.
 */
package com.bridera.lockersuit.ui.mainpage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridera.lockersuit.BatteryInfo;
import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.bg.weather.model.WeatherData;
import com.bridera.lockersuit.utils.BatteryUtils;
import com.bridera.lockersuit.utils.CommonUtils;
import com.bridera.lockersuit.utils.PrefsHelper;
import com.bridera.lockersuit.weatherInfo.TemperatureInfo;
import com.bridera.lockersuit.weatherInfo.WeatherIcons;
import com.bridera.weather.DataLoaderFactory;
import com.bridera.weather.WeatherLoader;
import com.bridera.weather.listener.BatteryStatusListener;

import java.util.Calendar;

public class LockerTitleView extends FrameLayout implements MainPageListener {

	boolean unitCode = false;
	/**
	 * False until setDBViewVisibility(true); while false, updateTime skips the date, and refresh
	 * and checkBatteryChange skip the battery line.
	 */
	boolean dbViewVisible;

	public LockerTitleView(Context context) {
		this(context, null);
	}

	/**
	 * dispatchInfoChanged only posts a message, so the weather redraw runs on refreshHandler's
	 * thread, not in the loader's call.
	 */
	protected BatteryStatusListener stateListener = new BatteryStatusListener() {
		final public void dispatchInfoChanged() {
			refreshHandler.sendEmptyMessage(0x0095);
		}
	};

	/**
	 * Sets the temperature text whenever current weather exists, even if the area then stays
	 * hidden; the area is hidden when there is no data, no current weather, or no icon for the
	 * weather code.
	 */
	private void updateWeather(WeatherData weatherInfo) {
		if (weatherInfo != null && (weatherInfo.getCurrentWeather()) != null) {
			PrefsHelper prefs = PrefsHelper.getInstance();
			// A missing preference counts as "centi"; any other stored value selects the
			// non-centigrade unit.
			boolean isCentigrade = prefs.getString("temperature_unit",
					"centi").equals("centi");
			TemperatureInfo weatherTemp = new TemperatureInfo(isCentigrade,
					weatherInfo.getCurrentWeather().getTemperature());
			temperatureText.setText(weatherTemp.value + "°" + weatherTemp.unit);
			// The icon is only shown in weather states 0 and 3
			if (weatherProvider.getState() == 0 || weatherProvider.getState() == 3) {
				// Icons are keyed by the weather code turned into a string, e.g. a code of 5 looks
				// up "5"; the stored value is cast to a resource id.
				if (WeatherIcons.ICONS
						.get(""
								+ weatherInfo.getCurrentWeather().getWeatherCode()) != null) {
					weatherPic
							.setBackgroundResource((Integer) WeatherIcons.ICONS
									.get(""
											+ weatherInfo.getCurrentWeather()
													.getWeatherCode()));
					weatherArea.setVisibility(View.VISIBLE);
				} else {
					weatherArea.setVisibility(View.GONE);
				}
			} else {
				weatherArea.setVisibility(View.GONE);
			}
		} else {
			this.weatherArea.setVisibility(View.GONE);
		}
	}

	/**
	 * Handler() with no Looper binds to the thread that constructs the view; 0x0095 redraws
	 * weather from the loader's current data, 101 redraws the clock, and other codes are ignored.
	 */
	Handler refreshHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			switch (message.what) {
			case 0x0095:
				updateWeather(weatherProvider.getWeatherData());
				break;

			case 101:
				updateTime();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Time broadcasts redraw the clock and re-request weather; power connected only re-requests
	 * weather; screen-on only redraws the clock.
	 */
	private BroadcastReceiver timeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context receiverContext, Intent intent) {
			String action = intent.getAction();

			if (("android.intent.action.TIME_SET".equals(action))
					|| ("android.intent.action.TIME_TICK".equals(action))
					|| ("android.intent.action.DATE_CHANGED".equals(action))
					|| ("android.intent.action.TIMEZONE_CHANGED".equals(action))) {
				updateTime();
				requestWeather();
			} else if ("android.intent.action.BATTERY_CHANGED".equals(action)) {
				// Stores this intent's charging flag and normalized level in the shared
				// BatteryUtils instance before the level comparison.
				BatteryUtils.getInstance(context).readBatteryIntent(intent);
				checkBatteryChange();
			} else if ("android.intent.action.ACTION_POWER_CONNECTED"
					.equals(action)) {
				requestWeather();
			} else if ("android.intent.action.SCREEN_ON".equals(action)) {
				updateTime();
			}
		}
	};
	private MainPageCallback weatherSource;
	private ImageView weatherPic;
	private TextView temperatureText;
	private View weatherArea;
	private TextView dateText;
	private TextView batteryInfoText;
	private TextView timeText;
	private View batteryInfoArea;
	protected WeatherLoader weatherProvider;
	private TextView batteryRemainText;
	private Context context;
	/**
	 * Starts at 0, so the first battery reading with any other level counts as a change.
	 */
	private int lastBatteryLevel;
	private View line2Layout;
	private IntentFilter timeFilter;
	/**
	 * Set by onPause; tells onResume that the receiver and listener must be registered again.
	 */
	private boolean paused;

	/**
	 * Zero-pads hour and minute in 24-hour form, e.g. 9:05 becomes "09:05"; the date adds 1 to
	 * Calendar.MONTH because that field counts from 0, and reads as week name then day/month/year.
	 */
	final void updateTime() {
		Calendar nowC = Calendar.getInstance();
		nowC.setTimeInMillis(System.currentTimeMillis());

		int hour = nowC.get(Calendar.HOUR_OF_DAY);
		int minute = nowC.get(Calendar.MINUTE);
		int day = nowC.get(Calendar.DAY_OF_MONTH);
		int month = nowC.get(Calendar.MONTH) + 1;
		int weekDay = nowC.get(Calendar.DAY_OF_WEEK);

		int year = nowC.get(Calendar.YEAR);

		String hourStr = "";
		String minuteStr = "";

		if (hour < 10) {
			hourStr += "0" + hour;
		} else {
			hourStr += hour;
		}
		if (minute < 10) {
			minuteStr += "0" + minute;
		} else {
			minuteStr += minute;
		}
		timeText.setText(hourStr + ":" + minuteStr);
		if (dbViewVisible) {
			dateText.setText(CommonUtils.getWeekName(context, weekDay) + " "
					+ day + "/" + month + "/" + year);
		}
	}

	/**
	 * Field initializers for stateListener, refreshHandler and timeReceiver have run before this
	 * body, so they can be registered here; every view must be found before the closing refresh()
	 * draws into them, and with dbViewVisible still false that first refresh draws only clock and
	 * weather.
	 */
	public LockerTitleView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		this.context = context;
		weatherSource = MainPageManager.getInstance().getMainPageCallback();
		LayoutInflater.from(context).inflate(
				LayoutIds.time_weather_layout, this);
		line1Layout =  findViewById(IdRes.line1_layout);
		// An empty click listener still makes line1Layout clickable, so taps on it are consumed
		// there and do not reach views behind it.
		line1Layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		weatherArea = findViewById(IdRes.weather_area);
		weatherPic = (ImageView) findViewById(IdRes.weather_pic);
		temperatureText = (TextView) findViewById(IdRes.temperature);
		temperatureText.setHorizontallyScrolling(false);
		weatherProvider = DataLoaderFactory.getLoader(context);
		weatherProvider.addListener(stateListener);

		dateText = (TextView) findViewById(IdRes.current_date);

		batteryInfoArea =  findViewById(IdRes.battery_info_area);
		batteryInfoArea.setVisibility(View.GONE);
		batteryRemainText = (TextView) findViewById(IdRes.battery_remain);
		batteryInfoText = (TextView) findViewById(IdRes.battery_info);

		timeText = (TextView) findViewById(IdRes.current_time);
		line2Layout = findViewById(IdRes.line2_layout);
		MainPageManager.getInstance().addListener(this);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.intent.action.TIME_SET");
		intentFilter.addAction("android.intent.action.TIME_TICK");
		intentFilter.addAction("android.intent.action.DATE_CHANGED");
		intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
		intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
		intentFilter
				.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
		intentFilter
				.addAction("android.intent.action.ACTION_POWER_CONNECTED");
		intentFilter.addAction("android.intent.action.SCREEN_ON");
		intentFilter.addAction("android.intent.action.SCREEN_OFF");
		// Registered here and again in onResume after a pause, unregistered in onPause. The
		// POWER_DISCONNECTED and SCREEN_OFF actions have no branch in onReceive.
		timeFilter = intentFilter;
		context.registerReceiver(this.timeReceiver, intentFilter);

		unitCode = CommonUtils.getUnitCode(context);

		refresh();
	}

	/**
	 * Redraws the clock, starts a weather load whose result arrives later through refreshHandler,
	 * and redraws the battery line without animation only when dbViewVisible.
	 */
	public void refresh() {
		updateTime();
		requestWeather();
		if (dbViewVisible) {
			updateBatteryInfo(false, false);
		}
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onResume() {
		// Weather is requested and a reload started on every resume, not only after a pause; the
		// clock redraw goes through refreshHandler as message 101.
		if (paused) {
			paused = false;
			context.registerReceiver(this.timeReceiver, timeFilter);
			this.weatherProvider.addListener(stateListener);
		}
		requestWeather();
		refreshHandler.sendEmptyMessage(101);
		this.weatherProvider.reload();
	}

	@Override
	public void onPause() {
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, e.g. on two onPause calls in a row; any exception here is ignored.
		try {
			context.unregisterReceiver(this.timeReceiver);
		} catch (Exception exception) {
		}
		this.weatherProvider.removeListener(stateListener);
		paused = true;
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	/**
	 * Only STATE_FRESH, STATE_CACHED, STATE_NO_CITY and -3 lead to a redraw; other states leave
	 * the weather area as it is.
	 */
	protected void requestWeather() {
		this.weatherProvider.loadWeather(new WeatherLoader.Callback() {
			public void refreshFromSever(int state) {
				if (state == WeatherLoader.STATE_FRESH || state == WeatherLoader.STATE_CACHED || state == WeatherLoader.STATE_NO_CITY || state == -3) {
					stateListener.dispatchInfoChanged();
				}
			}
		});
	}

	/**
	 * Shows one of the battery area and date text and hides the other, passing 300 to AnimUtils
	 * for both.
	 */
	private void animateInfoSwitch(boolean showBattery) {
		if (showBattery) {
			AnimUtils.show(batteryInfoArea, 300, null);
			AnimUtils.hide(dateText, 300, null);
		} else {
			AnimUtils.show(dateText, 300, null);
			AnimUtils.hide(batteryInfoArea, 300, null);
		}
	}

	/**
	 * animateSwitch picks AnimUtils.show over a plain visibility change for the area being
	 * revealed, while the other area is hidden at once. In battery mode the level text is hidden
	 * at 100% while charging and whenever not charging; charging always formats the remaining time
	 * with true, otherwise useAdaptive chooses the flag.
	 */
	public void updateBatteryInfo(boolean animateSwitch, boolean useAdaptive) {
		line2Layout.setVisibility(VISIBLE);
		if (MainPageManager.getInstance().isBatteryMode()) {
			if (animateSwitch) {
				AnimUtils.show(batteryInfoArea, 300, null);
			} else {
				batteryInfoArea.setVisibility(View.VISIBLE);
			}
			dateText.setVisibility(GONE);
			BatteryInfo info = CommonUtils.getBatteryInfo();
			if (info != null && info.charging) {
				if (info.level == 100) {
					batteryInfoText.setVisibility(View.GONE);
				} else {
					batteryInfoText.setVisibility(View.VISIBLE);
					batteryInfoText.setText(info.level + "%");
				}
				String remain = CommonUtils.formatBatteryRemain(
						info,true);
				batteryRemainText.setText(remain);
			} else {
				batteryInfoText.setVisibility(GONE);
				if (useAdaptive) {
					String remain = CommonUtils.formatBatteryRemain(
							info, true);
					batteryRemainText.setText(remain);
				} else {
					String remain = CommonUtils.formatBatteryRemain(
							info,false);
					batteryRemainText.setText(remain);
				}
			}
		} else {
			if (animateSwitch) {
				AnimUtils.show(dateText, 300, null);
			} else {
				dateText.setVisibility(View.VISIBLE);
			}
			batteryInfoArea.setVisibility(View.GONE);
		}
	}

	public void setDBViewAlpha(float alpha) {
		dateText.setAlpha(alpha);
		batteryInfoArea.setAlpha(alpha);
	}

	/**
	 * Hiding hides date and battery area at once; showing only sets the flag, and the views return
	 * on the next updateBatteryInfo, which refresh and checkBatteryChange make while the flag is
	 * set.
	 */
	public void setDBViewVisibility(boolean visible) {
		dbViewVisible = visible;
		if (!dbViewVisible) {
			dateText.setVisibility(GONE);
			batteryInfoArea.setVisibility(GONE);
		}
	}

	private View line1Layout;

	/**
	 * Sum of line1Layout's left within this view and timeText's left within its own parent, in
	 * pixels.
	 */
	public int getTimeWeatherViewLeft() {
		return line1Layout.getLeft() + timeText.getLeft();
	}

	/**
	 * A null reading leaves lastBatteryLevel as it was. The level is stored even while the line is
	 * hidden, so a change seen then is not redrawn later from here.
	 */
	final void checkBatteryChange() {
		BatteryInfo info = CommonUtils.getBatteryInfo();
		if (info != null) {
			int newLevel = info.level;
			if (lastBatteryLevel != newLevel) {
				lastBatteryLevel = newLevel;
				if (dbViewVisible) {
					updateBatteryInfo(true, false);
				}
			}
		}
	}

}
