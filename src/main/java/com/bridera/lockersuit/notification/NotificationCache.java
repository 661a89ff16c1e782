package com.bridera.lockersuit.notification;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * The notifications the lock screen lists, in arrival order, one entry per key.
 */
public class NotificationCache {
	private static NotificationCache instance;
	private final ArrayList<NotificationInfo> items = new ArrayList<NotificationInfo>();
	private NotificationChangeListener changeListener;

	public static synchronized NotificationCache getInstance(Context context) {
		if (instance == null) {
			instance = new NotificationCache();
		}
		return instance;
	}

	public synchronized int indexOf(String key) {
		for (int i = 0; i < items.size(); i++) {
			if (TextUtils.equals(items.get(i).key, key)) {
				return i;
			}
		}
		return -1;
	}

	public synchronized void add(NotificationInfo info) {
		items.add(info);
		changed();
	}

	public synchronized void replace(int index, NotificationInfo info) {
		items.set(index, info);
		changed();
	}

	/** The lock screen's list that shows the entries; it hears each change on the main thread. */
	public synchronized void setChangeListener(NotificationChangeListener listener) {
		changeListener = listener;
	}

	private void changed() {
		final NotificationChangeListener listener = changeListener;
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					listener.onNotificationChanged();
				}
			});
		}
	}

	/** Removes the entry of the same key; a null info removes nothing. */
	public synchronized void remove(NotificationInfo info) {
		if (info == null) {
			return;
		}
		int index = indexOf(info.key);
		if (index != -1) {
			items.remove(index);
			changed();
		}
	}

	public synchronized ArrayList<NotificationInfo> getItems() {
		return new ArrayList<NotificationInfo>(items);
	}

	public synchronized int getCount() {
		return items.size();
	}
}
