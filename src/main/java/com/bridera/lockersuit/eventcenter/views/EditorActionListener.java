package com.bridera.lockersuit.eventcenter.views;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard's search (or enter) key searches as the search icon does.
 */
class EditorActionListener implements TextView.OnEditorActionListener {
	final SearchBoxView box;

	EditorActionListener(SearchBoxView box) {
		this.box = box;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		new SearchIconClickListener(box).onClick(v);
		return true;
	}
}
