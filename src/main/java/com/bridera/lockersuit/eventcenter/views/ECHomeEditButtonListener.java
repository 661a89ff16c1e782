package com.bridera.lockersuit.eventcenter.views;

import android.view.View;

import com.bridera.lockersuit.eventcenter.model.ECRefreshEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The edit button below the cards opens the card editor.
 */
class ECHomeEditButtonListener implements View.OnClickListener {
	ECHomeEditButtonListener(ECHomeRecyclerView view) {
	}

	@Override
	public void onClick(View v) {
		EventBus.getDefault().post(new ECRefreshEvent());
	}
}
