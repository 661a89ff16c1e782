package com.solviren.kingmaster.toolbox.tomb;

/** Count of one tomb id with the time of its latest event, as TombPrefs stores it. */
public class TombRecord {
	public final int id;
	public long timestamp;
	private int count;

	public TombRecord(int id) {
		this.id = id;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}
