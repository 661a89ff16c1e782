/*
 * While started, keeps a broadcast receiver registered for the action string and forwards each
 * received Intent, paired with this action, to the EventDispatcher. start and stop must alternate:
 * a second start, or a stop without a start, throws IllegalStateException after the base class
 * call has already run.
 */
package com.startapp.sdk.filter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.startapp.sdk.events.EventDispatcher;

import java.util.Map;

class ReceiverAction extends ActionBase {
	
	private static final String TAG = ReceiverAction.class.getSimpleName();
	
	@Nullable
	private BroadcastReceiver receiver;
	
	public ReceiverAction(@NonNull String key, @NonNull Map<String, String> params) {
		super(key, params);
	}
	
	@Override
	public final void start(@NonNull Context context, @NonNull final EventDispatcher dispatcher)
			throws Exception {
		super.start(context, dispatcher);
		if (receiver != null) {
			throw new IllegalStateException();
		}
		// self names the outer instance, because inside the anonymous receiver this refers to the
		// receiver.
		final ReceiverAction self = this;
		context.registerReceiver(receiver = new BroadcastReceiver() {
			@Override
			public final void onReceive(Context $, Intent intent) {
				dispatcher.dispatch(new Pair(self, intent));
			}
		}, new IntentFilter(action));
	}
	
	@Override
	public final void stop(@NonNull Context context) throws Exception {
		super.stop(context);
		if (receiver == null) {
			throw new IllegalStateException();
		}
		context.unregisterReceiver(receiver);
		receiver = null;
	}
	
}
