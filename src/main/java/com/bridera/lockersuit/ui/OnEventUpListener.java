package com.bridera.lockersuit.ui;

import android.view.View;

/**
 * What a lock screen icon's gesture ended in: the panel slid away (unlock), or a tap.
 */
public interface OnEventUpListener {
	void onPanelHidden(View icon);

	void onIconClicked(View icon);
}
