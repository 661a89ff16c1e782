package com.bridera.lockersuit.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A turning wheel shown while a locker screen waits for an answer.
 */
public class LoadingDialog extends Dialog {
	public LoadingDialog(Context context) {
		super(context);
		setCancelable(false);
		setContentView(new ProgressBar(context));
	}
}
