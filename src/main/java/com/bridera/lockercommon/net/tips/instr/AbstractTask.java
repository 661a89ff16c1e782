package com.bridera.lockercommon.net.tips.instr;

import com.bridera.lockercommon.net.tips.TipsCallback;

/**
 * A tips task: its type, the key it is cached under (null: not cached) and the callback it reports
 * to.
 */
public abstract class AbstractTask {
	private TipsCallback callback;

	public abstract int getType();

	public abstract String getKey();

	public void setCallback(TipsCallback callback) {
		this.callback = callback;
	}
}
