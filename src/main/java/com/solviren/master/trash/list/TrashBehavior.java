/*
 * Holds one record of a trash-cleaning action, made of a type, a size and a time, and saves it to
 * or loads it from the global shared preferences. Type 0 means no record: load returns it when
 * nothing was stored, and save refuses to write it.
 */
package com.solviren.master.trash.list;

import android.content.SharedPreferences;

import com.solviren.master.main.ui.floatwindow.guide.GlobalPrefs;

/**
 * 垃圾清理用户行为
 *
 */
public class TrashBehavior {

	private int type;
	private long size;
	private long millis;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setMillis(long millis) {
		this.millis = millis;
	}

	public void save() {
		// Type 0 is the default that load returns, so an empty record never overwrites one that
		// was stored.
		if (type == 0) {
			return;
		}

		SharedPreferences.Editor edit = GlobalPrefs.getPrefs().edit();
		edit.putInt("trash_behavior_type", type);
		edit.putLong("trash_behavior_size", size);
		// The stored time is the moment of saving, and commit writes it synchronously before
		// returning.
		edit.putLong("trash_behaviour_millis", System.currentTimeMillis());
		edit.commit();
	}

	/**
	 * Keys that are missing read as 0, so a fresh install yields type 0, size 0 and time 0.
	 */
	public static TrashBehavior load() {
		SharedPreferences prefs = GlobalPrefs.getPrefs();
		int type = prefs.getInt("trash_behavior_type", 0);
		long size = prefs.getLong("trash_behavior_size", 0);
		long millis = prefs.getLong("trash_behaviour_millis", 0);

		TrashBehavior behavior = new TrashBehavior();
		behavior.setType(type);
		behavior.setSize(size);
		behavior.setMillis(millis);

		return behavior;
	}

}
