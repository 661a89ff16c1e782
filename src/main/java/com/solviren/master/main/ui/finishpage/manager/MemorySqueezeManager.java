/*
 * Singleton that decides whether a memory-cleaning result can be reused and stores a squeeze
 * percentage. recordVisit saves the visit time and running-process count in FinishPageManager's
 * shared preferences. isResultValid later compares them against the clock, the current process
 * count and a cloud-configured cooldown, and calls clearVisit when the record no longer applies.
 * updateSqueezePercent and loadSqueezePercent persist the percentage under a separate key.
 */
package com.solviren.master.main.ui.finishpage.manager;

import android.content.SharedPreferences;

import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.utils.misc.MemoryUtil;
import com.solviren.common.utils.system.ProcessUtils;
import com.solviren.master.main.ui.finishpage.a.ModeConfig;
import com.solviren.master.main.ui.page.scenes.ScenesManager;
import com.solviren.masterlib.network.updatelist.UpdateListManager;

import java.util.List;

public class MemorySqueezeManager extends StateBase {
	/**
	 * volatile so that the double-checked lock in getInstance publishes a fully constructed
	 * instance to other threads.
	 */
	private static volatile MemorySqueezeManager sInstance;

	/**
	 * -1 means the value has not yet been read from prefs, and getVisitMillis loads it lazily.
	 * clearVisit sets it to 0, the "no record" value.
	 */
	private long mLastVisitMillis = -1;
	private int squeezePercent = 0;

	private MemorySqueezeManager() {
	}

	public static MemorySqueezeManager getInstance() {
		if (sInstance == null) {
			synchronized (MemorySqueezeManager.class) {
				if (sInstance == null) {
					sInstance = new MemorySqueezeManager();
				}
			}
		}
		return sInstance;
	}

	/**
	 * 上次访问是否仍在冷却时间内
	 */
	public boolean isResultValid() {
		// Holds the result despite its name: true means the last visit is still inside the
		// cooldown. Any Throwable below leaves it false.
		boolean isInValid = false;
		try {
			long visitMillis = getVisitMillis();
			// 如果记录的时间为0，说明没记录，本次无效
			if (visitMillis == 0)
				return false;

			// Whole minutes since the visit. A visit 90 seconds ago gives 90 / 60 = 1. A clock set
			// back makes this negative.
			long diffSeconds = (System.currentTimeMillis() - visitMillis) / 1000;
			long diffMinutes = diffSeconds / 60;
			// 如果记录的时间没有记录或者系统时间做了修改，一律无效
			if (diffMinutes < 0) {
				clearVisit();
				return isInValid;
			}

			// 运行应用数比上次记录多出3个及以上时, 清除记录
			if (ScenesManager.getInstance().getLastTo() == -1) {
				// clearVisit stores -1 here, which skips the comparison. An absent key reads as 0.
				int lastCount = getRunningAppCount();
				if (lastCount != -1) {
					int currentCount = ProcessUtils.getRunningProcessList(AppContextHolder.getContext(), (List) null).size();
					// With 10 processes recorded and 13 running now, 13 >= 10 + 3, so the record
					// is dropped and the result is false.
					if (currentCount >= lastCount + 3) {
						clearVisit();
						return isInValid;
					}
				}
			}
			
			// Cooldown in minutes from cloud list 40475. If 30 minutes have passed and the
			// cooldown is 60, then 30 < 60 and the result is true.
			int cooldownTime = ModeConfig.parse(UpdateListManager.getInstance().getCommList(40475)).getGlobalCoolingTime();
			isInValid = diffMinutes < cooldownTime;
		} catch (Throwable e) {
		}
		return isInValid;
	}

	/**
	 * 记录访问时间
	 */
	public void recordVisit() {
		try {
			// The cached field and the stored value are updated together, so getVisitMillis does
			// not need to reread prefs.
			mLastVisitMillis = System.currentTimeMillis();
			SharedPreferences.Editor editor = getPrefs().edit();
			editor.putLong("memory_result_visit_millis", mLastVisitMillis);
			List processInfoList = ProcessUtils.getRunningProcessList(AppContextHolder.getContext(), (List) null);
			// This count is the baseline that isResultValid compares against the current number of
			// running processes.
			editor.putInt("memory_result_running_app_count", processInfoList.size());
			editor.commit();
		} catch (Throwable e) {
		}
	}

	/**
	 * After this, getVisitMillis returns the cached 0, so isResultValid returns false until
	 * recordVisit runs again.
	 */
	public void clearVisit() {
		mLastVisitMillis = 0;
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putLong("memory_result_visit_millis", 0);
		editor.putInt("memory_result_running_app_count", -1);
		editor.commit();
	}

	private long getVisitMillis() {
		if (mLastVisitMillis == -1) {
			mLastVisitMillis = getPrefs().getLong("memory_result_visit_millis", -1);
		}
		return mLastVisitMillis;
	}

	public int getRunningAppCount() {
		return getPrefs().getInt("memory_result_running_app_count", 0);
	}

	private SharedPreferences getPrefs() {
		return FinishPageManager.getInstance().getPrefs();
	}
	
	/**
	 * A reset stores 0. Otherwise the freed memory, as a percentage of total memory (same unit
	 * assumed), is clamped to 1..10 and subtracted from percent.
	 */
	public void updateSqueezePercent(long memory, int percent, boolean isReset) {
		if(isReset) {
			squeezePercent = 0;
			saveSqueezePercent(squeezePercent);
		} else {
			float capacity = MemoryUtil.getTotalMemory();
			// For example, memory 200 of a total of 4000 gives 5.0, and percent 80 then stores 75.
			float scale = memory * 1.0f / capacity * 1.0f * 100.0f;
			scale = Math.max(1.0f, scale);
			scale = Math.min(10.0f, scale);
			
			squeezePercent = (int)(percent - scale);
			// If the subtraction would reach 0 or below (percent 4 with scale 5), the stored value
			// becomes the battery level minus 1.
			if(percent <= scale) {
				squeezePercent = ScenesManager.getInstance().getBatteryLevel() - 1;
			}
			
			saveSqueezePercent(squeezePercent);
		}
	}
	
	public int loadSqueezePercent(){
		// When nothing has been saved yet, this falls back to the current battery level. It also
		// refreshes the in-memory field.
		squeezePercent = getPrefs().getInt("memory_squeeze_percent", ScenesManager.getInstance().getBatteryLevel());
		return squeezePercent;
	}
	
	private void saveSqueezePercent(int squeezePercent) {
		SharedPreferences.Editor editor = getPrefs().edit();
		if(editor != null) {
			editor.putInt("memory_squeeze_percent", squeezePercent);
			editor.commit();
		}
	}
}
