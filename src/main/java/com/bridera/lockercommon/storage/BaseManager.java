package com.bridera.lockercommon.storage;

import android.content.Context;

/**
 * A process-wide manager that ManagerFactory creates once from a Context.
 */
public abstract class BaseManager {
	protected final Context context;

	public BaseManager(Context context) {
		this.context = context;
	}
}
