package com.bridera.lockersuit.eventcenter.views;

import android.view.View;

import com.bridera.lockersuit.ui.mainpage.MainPageManager;

/**
 * A tap on the home page's search box opens the search page.
 */
class SearchBoxClickListener implements View.OnClickListener {
	final ECHomeView home;

	SearchBoxClickListener(ECHomeView home) {
		this.home = home;
	}

	@Override
	public void onClick(View v) {
		MainPageManager.getInstance().showPage(new SearchBoxView(home.getContext()), true);
	}
}
