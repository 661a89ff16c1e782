package com.bridera.lockersuit.ui;

/**
 * A tap on the clean ball's hint under it.
 */
public interface CancelClickListener {
	void onCancelClick();
}
