/*
 * Singleton preference storage, in the file named by getFileName, holding the time of the last
 * clean as a long; getLastCleanTime gives 0 when none was saved.
 */
package com.bridera.lockersuit.utils;

import android.content.Context;

import com.bridera.lockercommon.storage.PreferenceStorage;

public class LockerCleanData extends PreferenceStorage {

	private static LockerCleanData mInstance;
	private static final String LOCKER_CLEAN_DATA = "LockerCleanData";

	private static final String LAST_CLEAN_TIME = "locker_last_clean_time";

	private LockerCleanData(Context context) {
		super(context);
	}

	/**
	 * The first caller's context builds the instance; contexts passed later are ignored.
	 */
	public static LockerCleanData getInstance(Context context) {
		if (mInstance == null)
			mInstance = new LockerCleanData(context);
		return mInstance;
	}

	@Override
	public String getFileName() {
		return LOCKER_CLEAN_DATA;
	}

	public void setLastCleanTime(long currentTime) {
		putLong(LAST_CLEAN_TIME, currentTime);
	}

	public long getLastCleanTime() {
		return getLong(LAST_CLEAN_TIME, 0L);
	}

	public void remove(String key) {
		mEditor.remove(key);
	}

}
