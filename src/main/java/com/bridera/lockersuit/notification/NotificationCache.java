package com.bridera.lockersuit.notification;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The notifications the lock screen lists, in arrival order, one entry per key.
 */
public class NotificationCache {
	private static NotificationCache instance;
	private final ArrayList<NotificationInfo> items = new ArrayList<NotificationInfo>();
	private NotificationChangeListener changeListener;
	private NotificationAdapter adapter;
	private Object page;
	private boolean dirty;
	private boolean newMessages;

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
		newMessages = true;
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
		dirty = true;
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

	/** A row swiped off the lock screen's list leaves the cache. */
	public NotificationCache getSwipeCallback() {
		return this;
	}

	public synchronized void setAdapter(NotificationAdapter adapter) {
		this.adapter = adapter;
	}

	/** The lock screen page that shows the entries now. */
	public synchronized void attachPage(Object page) {
		this.page = page;
		dirty = false;
		newMessages = false;
	}

	/** Whether the entries changed since the page last showed them. */
	public synchronized boolean needsRefresh() {
		return dirty;
	}

	public synchronized boolean hasNewMessages() {
		return newMessages;
	}

	/** The page shows the entries as they are now. */
	public synchronized void refresh() {
		if (adapter != null) {
			adapter.setItems(getItems());
		}
		dirty = false;
		newMessages = false;
	}

	public synchronized void setItems(List<NotificationInfo> list) {
		items.clear();
		items.addAll(list);
		changed();
		refresh();
	}

	/** Drops the rows that only the page made (ads, type 0, and the clear row, type 3). */
	public synchronized void clearTemporary() {
		for (int i = items.size() - 1; i >= 0; i--) {
			if (items.get(i).type == 0 || items.get(i).type == 3) {
				items.remove(i);
			}
		}
	}

	/** The page went: the cache keeps its entries but no longer the page's parts. */
	public synchronized void release() {
		adapter = null;
		page = null;
		changeListener = null;
	}
}
