package com.bridera.lockersuit.eventcenter.views;

import android.text.TextUtils;
import android.view.View;

import com.bridera.lockersuit.eventcenter.model.ECHideKeyboardEvent;
import com.bridera.lockersuit.eventcenter.model.ECSearchEvent;
import com.bridera.lockersuit.ui.mainpage.MainPageManager;

import org.greenrobot.eventbus.EventBus;

/**
 * The search icon: on the home page it opens the search page; on the search page it searches the
 * words typed (or, with none, the hinted topic).
 */
class SearchIconClickListener implements View.OnClickListener {
	private final ECHomeView home;
	private final SearchBoxView box;

	SearchIconClickListener(ECHomeView home) {
		this.home = home;
		this.box = null;
	}

	SearchIconClickListener(SearchBoxView box) {
		this.home = null;
		this.box = box;
	}

	@Override
	public void onClick(View v) {
		if (home != null) {
			MainPageManager.getInstance().showPage(new SearchBoxView(home.getContext()), true);
			return;
		}
		String words = box.searchEdit.getText().toString().trim();
		if (TextUtils.isEmpty(words) && box.searchEdit.getHint() != null) {
			words = box.searchEdit.getHint().toString();
		}
		if (TextUtils.isEmpty(words)) {
			return;
		}
		EventBus.getDefault().post(new ECHideKeyboardEvent(box.searchEdit));
		MainPageManager.getInstance().getPageHost().dismissView();
		EventBus.getDefault().post(new ECSearchEvent(words));
	}
}
