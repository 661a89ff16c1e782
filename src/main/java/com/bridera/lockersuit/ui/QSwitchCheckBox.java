package com.bridera.lockersuit.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The on/off switch of the locker's settings rows, drawn with the platform's check mark.
 */
public class QSwitchCheckBox extends QCompoundButton {
	public QSwitchCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		setButtonDrawable(android.R.drawable.btn_star);
	}

	public QSwitchCheckBox(Context context) {
		this(context, null);
	}
}
