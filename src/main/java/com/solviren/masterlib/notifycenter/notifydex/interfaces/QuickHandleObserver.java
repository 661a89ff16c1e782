/*
 * ContentObserver owned by an AbsQuickHandler that calls the handler's onToggle(true) on each
 * change notification. The handler's registerObserver does the actual registration with the
 * resolver taken at construction. unregister asks the handler to stop observing and then drops the
 * resolver, so later stopObserving calls skip it.
 */
package com.solviren.masterlib.notifycenter.notifydex.interfaces;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.solviren.common.utils.pm.Logger;

public class QuickHandleObserver extends ContentObserver {
	final AbsQuickHandler handler;

	private ContentResolver resolver;

	public QuickHandleObserver(AbsQuickHandler handler, Handler changeHandler) {
		super(changeHandler);
		this.handler = handler;
		resolver = handler.context.getContentResolver();
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		Logger.log("km_m_notification_center_AbsQuickHandler",
				"QuickHandleObserver onChange : " + selfChange);
		handler.onToggle(true);
	}
	
	/**
	 * The superclass version calls onChange(selfChange), so changes that arrive with a URI also
	 * reach onToggle, after this log line.
	 */
	@Override
	public void onChange(boolean selfChange, Uri uri) {
		Logger.log("km_m_notification_center_AbsQuickHandler",
				"QuickHandleObserver onChange : " + selfChange + ", uri : " + uri);
		super.onChange(selfChange, uri);
	}

	public ContentResolver getResolver() {
		return resolver;
	}

	public void register() {
		handler.registerObserver();
	}

	public void unregister() {
		handler.stopObserving();
		resolver = null;
	}
}
