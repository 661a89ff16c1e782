package com.bridera.lockersuit.eventcenter.model;

import android.view.View;

/**
 * Asks to hide the soft keyboard of the view's window.
 */
public class ECHideKeyboardEvent {
	private final View view;

	public ECHideKeyboardEvent(View view) {
		this.view = view;
	}

	public View getView() {
		return view;
	}
}
