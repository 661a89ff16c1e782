/*
 * BroadcastReceiver that forwards every broadcast it receives to its handler's onReceive.
 * Subclasses of AbsQuickHandler return one from createReceiver so that register can attach it with
 * their intent filter.
 */
package com.solviren.masterlib.notifycenter.notifydex.interfaces;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class QuickHandleReceiver extends BroadcastReceiver {
	final AbsQuickHandler handler;

	public QuickHandleReceiver(AbsQuickHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		handler.onReceive(context, intent);
	}
}
