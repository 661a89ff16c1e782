package com.bridera.lockersuit.ui.mainpage;

import android.content.Context;
import android.view.View;

/**
 * Makes the lock screen's middle page, measured for the screen.
 */
public class DashboardViewFactory {
	private final Context context;

	public DashboardViewFactory(Context context) {
		this.context = context;
	}

	public View create(int widthSpec, int heightSpec) {
		DashboardView view = DashboardView.inflate(context);
		view.measure(widthSpec, heightSpec);
		return view;
	}
}
