package com.bridera.lockersuit.ui.component;

import android.content.Context;
import android.view.View;

/**
 * Asks whether to put the weather shortcut on the home screen: a message dialog whose callers
 * set both buttons' listeners under this name.
 */
public class ShortcutDialog extends MessageDialog {
	public ShortcutDialog(Context context) {
		super(context);
	}

	public void setButtonListener(View.OnClickListener leftListener, View.OnClickListener rightListener) {
		setButtonListeners(leftListener, rightListener);
	}
}
