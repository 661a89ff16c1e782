/*
 * Keeps running means of several numeric samples, the latest positive value and a running total,
 * and converts them to and from StorageEvent records with id 180254. toRecord writes the values in
 * one order and loadFrom reads them by matching indexes, so both must change together.
 */
package com.solviren.master.stats.cache;

import com.solviren.common.filesystem.storage.event.StorageEvent;

public class SampleStats {
	long meanLong;
	long latestValue;
	int meanInt;
	long meanD;
	long meanE;
	long meanF;
	long total;
	/**
	 * Number of accumulate calls, used as the divisor for each mean update.
	 */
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

	public SampleStats(long sampleLong, long latest, int sampleInt,
			long sampleD, long sampleE, long sampleF, long increment) {
		this.meanLong = 0L;
		this.latestValue = 0L;
		this.meanInt = 0;
		this.meanD = 0L;
		this.meanE = 0L;
		this.meanF = 0L;
		this.total = 0L;
		this.sampleCount = 0;

		accumulate(sampleLong, latest, sampleInt, sampleD, sampleE,
				sampleF, increment);
	}

	public void accumulate(long sampleLong, long latest, int sampleInt,
			long sampleD, long sampleE, long sampleF, long increment) {
		this.sampleCount += 1;
		// Values of zero or below keep the previous latest value.
		this.latestValue = (latest <= 0L ? this.latestValue : latest);
		// Incremental mean with integer division: samples 10 then 15 give 10, then 10 + 5 / 2 =
		// 12, so truncation carries forward.
		this.meanLong += (sampleLong - this.meanLong) / this.sampleCount;
		this.meanInt += (sampleInt - this.meanInt) / this.sampleCount;
		this.meanD += (sampleD - this.meanD) / this.sampleCount;
		this.meanE += (sampleE - this.meanE) / this.sampleCount;
		this.meanF += (sampleF - this.meanF) / this.sampleCount;
		// total is summed, not averaged.
		this.total += increment;
	}

	public void loadFrom(StorageEvent record) {
		String[] values = record.values;
		if (values == null)
			return;
		// A short array or unparsable value is swallowed; all parsing finishes before accumulate
		// runs, so a failure leaves the stats unchanged.
		try {
			// Indexes follow toRecord's layout: 3 is meanF, 4 is total, 5 and 6 are meanD and
			// meanE.
			accumulate(Long.parseLong(values[0]),
					Long.parseLong(values[1]),
					Integer.parseInt(values[2]),
					Long.parseLong(values[5]),
					Long.parseLong(values[6]),
					Long.parseLong(values[3]),
					Long.parseLong(values[4]));
		} catch (Throwable e) {
		}
	}

	public StorageEvent toRecord() {
		String[] values = { String.valueOf(this.meanLong),
				String.valueOf(this.latestValue), String.valueOf(this.meanInt),
				String.valueOf(this.meanF), String.valueOf(this.total),
				String.valueOf(this.meanD), String.valueOf(this.meanE) };
		return new StorageEvent(180254,
				System.currentTimeMillis(), values, true);
	}
}
