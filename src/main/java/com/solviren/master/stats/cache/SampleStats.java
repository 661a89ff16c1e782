package com.solviren.master.stats.cache;

import com.solviren.common.filesystem.storage.event.StorageEvent;

/**
 * Running averages over stored samples, plus the latest positive value and a summed total.
 */
public class SampleStats {
	long meanLong;
	long latestValue;
	int meanInt;
	long meanD;
	long meanE;
	long meanF;
	long total;
	private int sampleCount;

	public SampleStats() {
		this.meanLong = 0L;
		this.latestValue = 0L;
		this.meanInt = 0;
		this.meanD = 0L;
		this.meanE = 0L;
		this.meanF = 0L;
		this.total = 0L;
		this.sampleCount = 0;
	}

	public SampleStats(long paramLong1, long paramLong2, int paramInt,
			long paramLong3, long paramLong4, long paramLong5, long paramLong6) {
		this.meanLong = 0L;
		this.latestValue = 0L;
		this.meanInt = 0;
		this.meanD = 0L;
		this.meanE = 0L;
		this.meanF = 0L;
		this.total = 0L;
		this.sampleCount = 0;

		accumulate(paramLong1, paramLong2, paramInt, paramLong3, paramLong4,
				paramLong5, paramLong6);
	}

	public void accumulate(long paramLong1, long paramLong2, int paramInt,
			long paramLong3, long paramLong4, long paramLong5, long paramLong6) {
		this.sampleCount += 1;
		// Zero or negative values do not overwrite the last positive one.
		this.latestValue = (paramLong2 <= 0L ? this.latestValue : paramLong2);
		// Incremental mean with integer division, so results truncate: samples 10 then 15 give 10
		// + 5/2 = 12.
		this.meanLong += (paramLong1 - this.meanLong) / this.sampleCount;
		this.meanInt += (paramInt - this.meanInt) / this.sampleCount;
		this.meanD += (paramLong3 - this.meanD) / this.sampleCount;
		this.meanE += (paramLong4 - this.meanE) / this.sampleCount;
		this.meanF += (paramLong5 - this.meanF) / this.sampleCount;
		this.total += paramLong6;
	}

	public void loadFrom(StorageEvent paramRecord) {
		String[] arrayOfString = paramRecord.values;
		if (arrayOfString == null)
			return;
		// A record that is too short or fails to parse is dropped whole. sampleCount stays
		// unchanged because accumulate is never reached.
		try {
			accumulate(Long.parseLong(arrayOfString[0]),
					Long.parseLong(arrayOfString[1]),
					Integer.parseInt(arrayOfString[2]),
					Long.parseLong(arrayOfString[5]),
					Long.parseLong(arrayOfString[6]),
					Long.parseLong(arrayOfString[3]),
					Long.parseLong(arrayOfString[4]));
		} catch (Throwable localThrowable) {
		}
	}

	public StorageEvent toRecord() {
		String[] arrayOfString = { String.valueOf(this.meanLong),
				String.valueOf(this.latestValue), String.valueOf(this.meanInt),
				String.valueOf(this.meanF), String.valueOf(this.total),
				String.valueOf(this.meanD), String.valueOf(this.meanE) };
		// Stored under event id 180254, the same id that upload reads back.
		StorageEvent localStorageEvent = new StorageEvent(180254,
				System.currentTimeMillis(), arrayOfString, true);
		return localStorageEvent;
	}
}
