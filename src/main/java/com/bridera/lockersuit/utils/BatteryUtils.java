/*
 * Keeps the latest battery reading and learns how long each level step of charging or draining
 * takes, to estimate remaining time in seconds. recordChargePeriod and recordConsumePeriod time
 * each step in milliseconds and push it into one of three 30-slot histories (charging up to 95%,
 * charging above 95%, draining with the screen on), newest first, each saved in its own
 * SharedPreferences file under keys "0" to "29". sumChargePeriod and sumConsumePeriod turn a
 * history into a weighted average in seconds and multiply by the percent involved. The two record
 * methods share base-level and start-time fields, and each clears the other's base level, so each
 * begins from the current level once the other has run.
 */
package com.bridera.lockersuit.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.PowerManager;

import com.bridera.lockercommon.log.LogUtil;
import com.bridera.lockersuit.BatteryInfo;

public class BatteryUtils {
	private static final String TAG = BatteryUtils.class.getSimpleName();
	/**
	 * Newest duration sits at index 0 and slot 29 drops off on each shift; 0 marks an empty slot,
	 * left out of averages.
	 */
	private long[] fastRecords;
	private long[] slowRecords;
	private long[] consumeRecords;
	private long beginSecond;
	private long lastSlowSecond;
	/**
	 * Level at the last recorded step; -1 means unset, so the next reading becomes the base.
	 */
	private long mChargeBaseLevel;
	private long mConsumeBaseLevel;
	/**
	 * Holds a System.currentTimeMillis() value, or -1 when timing has not started.
	 */
	private long mStartChargeSecond;
	private long mStartConsumeSecond;

	private static BatteryUtils instance;
	private Context appContext;
	/**
	 * Static, yet assigned by the private constructor, which getInstance runs once.
	 */
	private static SharedPreferences fastPrefs = null;
	private static boolean initialized;
	private static SharedPreferences slowPrefs = null;
	private static SharedPreferences consumePrefs = null;
	private int periodDivisor;
	private float averageFastPeriod;
	private float averageSlowPeriod;
	private int averageConsumePeriod;
	/**
	 * One shared object: getBatteryInfo returns it, and readBatteryIntent and updateLevel change
	 * it in place.
	 */
	private BatteryInfo batteryInfo;

	private BatteryUtils(Context context) {
		this.fastRecords = new long[30];
		this.slowRecords = new long[30];
		this.consumeRecords = new long[30];
		this.beginSecond = -1L;
		this.lastSlowSecond = -1L;
		this.mChargeBaseLevel = -1L;
		this.mConsumeBaseLevel = -1L;
		this.mStartChargeSecond = -1L;
		this.mStartConsumeSecond = -1L;
		this.periodDivisor = 1;
		this.batteryInfo = new BatteryInfo();
		initialized = false;
		this.appContext = context.getApplicationContext();
		// Mode 0 is Context.MODE_PRIVATE.
		slowPrefs = context.getSharedPreferences("slow_battery_utils.xml",
				0);
		fastPrefs = context.getSharedPreferences("fast_battery_utils.xml",
				0);
		consumePrefs = context.getSharedPreferences(
				"consume_battery_utils.xml", 0);
		loadRecords();
	}

	public BatteryInfo getBatteryInfo() {
		return batteryInfo;
	}

	/**
	 * Takes the charging flag from CommonUtils and the level from the "level" extra, 0 if absent.
	 * An out-of-range level falls back to CommonUtils.getBatteryLevel, then to the raw extra; a
	 * level above 1000 is divided by 100, e.g. an extra of 5000 with an out-of-range fallback ends
	 * as 50, and anything still outside 0..100 ends as the raw extra.
	 */
	public void readBatteryIntent(Intent intent) {
		batteryInfo.charging = CommonUtils.isCharging();
		batteryInfo.level = intent.getIntExtra("level", 0);
		batteryInfo.scale = intent.getIntExtra("scale", 100);
		if (batteryInfo.level < 0 || batteryInfo.level > 100) {
			batteryInfo.level = CommonUtils.getBatteryLevel();
			if (batteryInfo.level < 0 || batteryInfo.level > 100)
				batteryInfo.level = intent.getIntExtra("level", 0);
		}
		if (batteryInfo.level > 1000) {
			batteryInfo.level = (batteryInfo.level / 100);
		}
		if (batteryInfo.level < 0 || batteryInfo.level > 100)
			batteryInfo.level = intent.getIntExtra("level", 0);
	}

	/**
	 * Missing keys read as 0, so slots never saved start empty.
	 */
	private void loadRecords() {
		for (int i = 0; i < 30; i++) {
			long period = fastPrefs.getLong("" + i, 0L);
			this.fastRecords[i] = period;
		}

		for (int i = 0; i < 30; i++) {
			long period = slowPrefs.getLong("" + i, 0L);
			this.slowRecords[i] = period;
		}

		for (int i = 0; i < 30; i++) {
			long period = consumePrefs.getLong("" + i, 0L);
			this.consumeRecords[i] = period;
		}
	}

	/**
	 * Synchronized so concurrent first calls build one instance; later calls ignore their context.
	 */
	public static synchronized BatteryUtils getInstance(
			Context context) {
		if (instance == null) {
			instance = new BatteryUtils(
					context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Every call clears the charge base. With the screen off the start time resets to -1, so
	 * off-screen time is not counted and timing restarts at the next screen-on reading.
	 */
	public void recordConsumePeriod(BatteryInfo info) {
		LogUtil.log("recordConsumePeriod:" + info.toString());
		boolean needshift = false;
		mChargeBaseLevel = -1L;
		if (!info.charging) {
			PowerManager powerManager = (PowerManager) appContext
					.getSystemService("power");
			if (!powerManager.isScreenOn())
				this.mStartConsumeSecond = -1L;
			else {
				int i = info.level;
				if (mConsumeBaseLevel < 0L) {
					mConsumeBaseLevel = i;
				}
				if (i >= mConsumeBaseLevel) {

				}
				if (mStartConsumeSecond == -1) {
					mStartConsumeSecond = System.currentTimeMillis();
				}
				// Any drop below the base counts, however many percent; the base then moves to the
				// new level.
				if (i < mConsumeBaseLevel && mConsumeBaseLevel != -1L) {
					needshift = true;
					mConsumeBaseLevel = i;
				}
				if (needshift) {
					shiftConsumeRecords();
					// Elapsed milliseconds since timing began, e.g. a drop from 80 to 79 ten
					// minutes later stores 600000; only slot 0 is saved here because the shift
					// saved the rest.
					consumeRecords[0] = (System.currentTimeMillis() - mStartConsumeSecond);
					CommonUtils.log(TAG,"record time: " + consumeRecords[0])
							;
					consumePrefs.edit().putLong("0", consumeRecords[0])
							.apply();
					mStartConsumeSecond = System.currentTimeMillis();
				}

			}

		}
	}

	/**
	 * Mirrors recordConsumePeriod for rising levels, with no screen check and no reset of the
	 * start time when not charging; e.g. a step from 95 to 96 lands in the slow history.
	 */
	public void recordChargePeriod(BatteryInfo info) {
		boolean needshift = false;
		mConsumeBaseLevel = -1L;
		if (info.charging) {
			int i = info.level;
			if (mChargeBaseLevel < 0L) {
				mChargeBaseLevel = i;
			}
			if (i <= mChargeBaseLevel) {

			}
			if (mStartChargeSecond == -1L) {
				mStartChargeSecond = System.currentTimeMillis();
			}
			if (i > mChargeBaseLevel && mChargeBaseLevel != -1L) {
				mChargeBaseLevel = i;
				needshift = true;
			}
			if (needshift) {
				// Up to 95% counts as fast charging, above as slow charging
				if (i <= 95) {
					shiftChargeRecords(true);
					fastRecords[0] = (System.currentTimeMillis() - mStartChargeSecond);
					CommonUtils.log(TAG,"record time: " + fastRecords[0])
							;
					fastPrefs.edit().putLong("0", fastRecords[0]).apply();
				} else if (i > 95) {
					shiftChargeRecords(false);
					slowRecords[0] = (System.currentTimeMillis() - mStartChargeSecond);
					slowPrefs.edit().putLong("0", slowRecords[0]).apply();
				}
				mStartChargeSecond = System.currentTimeMillis();
			}
		}
	}

	// Weighted average in seconds; newer records weigh less than older slots by index
	private void computeAverageConsumePeriod() {
		// Slot n gets weight n+1 and empty slots add to neither sum nor weight, e.g. slot 0 =
		// 60000 and slot 1 = 120000 give (60000 + 240000) / 3 = 100000 ms, stored as 100 s; an
		// all-empty history yields 0.
		int i = consumeRecords.length;
		int j = 0;
		int k = 0;
		while (i > 0) {
			j = (int) (j + i * consumeRecords[(i - 1)]);
			if (consumeRecords[(i - 1)] > 0L)
				k += i;
			i -= 1;
		}
		if (k == 0)
			k = 1;
		averageConsumePeriod = (j / k / 1000);
	}

	/**
	 * Same weighting for the fast and slow histories; int division truncates both to whole seconds
	 * before they are stored as floats.
	 */
	private void computeAveragePeriods() {
		int i = fastRecords.length;
		int j = 0;
		int k = 0;
		while (i > 0) {
			j = (int) (j + i * fastRecords[(i - 1)]);
			if (fastRecords[(i - 1)] > 0L)
				k += i;
			i -= 1;
		}
		if (k == 0)
			k = 1;
		this.averageFastPeriod = (j / k / 1000);
		int slowIndex = slowRecords.length;
		int slowSum = 0;
		int slowWeight = 0;
		while (slowIndex > 0) {
			slowSum = (int) (slowSum + slowIndex * slowRecords[(slowIndex - 1)]);
			if (slowRecords[(slowIndex - 1)] > 0L)
				slowWeight += slowIndex;
			slowIndex -= 1;
		}
		if (slowWeight == 0)
			slowWeight = 1;
		this.averageSlowPeriod = (slowSum / slowWeight / 1000);
		CommonUtils.log(TAG, "computeAveragePeriod fast: "
				+ this.averageFastPeriod);
		CommonUtils.log(TAG, "computeAveragePeriod slow: "
				+ this.averageSlowPeriod);
	}

	/**
	 * Seconds left as level times the average; an empty history uses 1044 and averages under 208
	 * are raised to 208, e.g. level 50 with a 300 s average gives 15000.
	 */
	public int sumConsumePeriod(BatteryInfo info) {
		int i = info.level;
		computeAverageConsumePeriod();
		if (averageConsumePeriod == 0)
			averageConsumePeriod = 1044;
		if (averageConsumePeriod < 208)
			averageConsumePeriod = 208;
		int sum = i * averageConsumePeriod;
		LogUtil.debug(
				"jdo",
				"sumConsumePeriod: " + sum + "  mAverageConsumePeriod: "
						+ averageConsumePeriod);
		return sum;
	}

	/**
	 * Seconds to full. Empty histories use 90 s fast and 180 s slow, capped at 450 and 900. At 95%
	 * or less the last five percent count at the slow rate: level 80 with 90 and 180 gives 5*180 +
	 * 15*90 = 2250; above 95 only the slow rate applies, so 98 gives 2*180 = 360.
	 */
	public int sumChargePeriod(BatteryInfo i) {
		float fastPeriod = 0.0F;
		float slowPeriod = 0.0F;
		int percent = i.level;
		computeAveragePeriods();
		if (this.averageFastPeriod > 0.0F)
			fastPeriod = this.averageFastPeriod;
		else
			fastPeriod = 90.0F;
		if (this.averageSlowPeriod > 0.0F)
			slowPeriod = this.averageSlowPeriod;
		else
			slowPeriod = 180.0F;
		float capped = 0.0F;
		if (!(fastPeriod > 450.0f)) {
			capped = fastPeriod;
		} else {
			capped = 450.0f;
		}
		fastPeriod = capped;
		if (!(slowPeriod > 900.0f)) {
			capped = slowPeriod;
		} else {
			capped = 900.0f;
		}
		slowPeriod = capped;

		if (percent <= 95)
			percent = (int) (slowPeriod * 5.0F + (95 - percent) * fastPeriod);
		else
			percent = (int) (slowPeriod * (100 - percent));
		CommonUtils.log(TAG,
				"mAverageFastPeriod: " + this.averageFastPeriod);
		CommonUtils.log(TAG,
				"" + this.averageSlowPeriod);
		CommonUtils.log(TAG, "sumChargePeriod: " + percent);
		return percent;
	}

	/**
	 * Moves each slot one index later, dropping slot 29, and saves slots 1 to 29; slot 0 keeps its
	 * old value for the caller to overwrite.
	 */
	private void shiftConsumeRecords() {
		long[] records = consumeRecords;
		if ((records == null) || (records.length == 0))
			return;
		SharedPreferences.Editor editor = consumePrefs.edit();
		String log = "consume data";
		int i = consumeRecords.length - 1;
		while (i > 0) {
			records[i] = records[(i - 1)];
			editor.putLong("" + i, records[i]);
			log += (records[i]);
			i -= 1;
		}
		editor.apply();
		LogUtil.log(log);
	}

	/**
	 * Same shift for the fast or slow history, chosen by fastData.
	 */
	private void shiftChargeRecords(boolean fastData) {
		long[] records;
		if (fastData)
			records = fastRecords;
		else
			records = slowRecords;
		SharedPreferences.Editor editor;
		if (fastData)
			editor = fastPrefs.edit();
		else
			editor = slowPrefs.edit();

		int i = records.length - 1;

		while (i > 0) {
			records[i] = records[(i - 1)];
			editor.putLong("" + i, records[i]);
			i -= 1;
		}
		editor.apply();
	}
	/** The battery as the lock screen read it last: the level and the charger. */
	public void updateLevel(int level, boolean charging) {
		batteryInfo.level = level;
		batteryInfo.charging = charging;
	}
}
