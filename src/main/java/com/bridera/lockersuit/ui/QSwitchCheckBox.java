package com.bridera.lockersuit.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.bridera.lockersuit.R;

/**
 * The on/off switch of the locker's settings rows, drawn as the platform's check box.
 */
public class QSwitchCheckBox extends QCompoundButton {
	public QSwitchCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		setButtonDrawable(R.drawable.locker_switch);
	}

	public QSwitchCheckBox(Context context) {
		this(context, null);
	}
}
