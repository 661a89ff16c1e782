package com.bridera.lockersuit.eventcenter.views;

import android.content.Context;
import android.view.View;

/**
 * Makes the lock screen's first page, the event center, measured for the screen.
 */
public class ECMainViewFactory {
	private final Context context;

	public ECMainViewFactory(Context context) {
		this.context = context;
	}

	public View create(int widthSpec, int heightSpec) {
		ECMainView view = new ECMainView(context);
		view.measure(widthSpec, heightSpec);
		return view;
	}
}
