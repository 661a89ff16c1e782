package com.bridera.lockersuit.eventcenter.views;

import android.view.View;

import com.bridera.lockersuit.eventcenter.model.ECHideKeyboardEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The search field lost the focus: the keyboard goes.
 */
class FocusChangeListener implements View.OnFocusChangeListener {
	final SearchBoxView box;

	FocusChangeListener(SearchBoxView box) {
		this.box = box;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			EventBus.getDefault().post(new ECHideKeyboardEvent(v));
		}
	}
}
