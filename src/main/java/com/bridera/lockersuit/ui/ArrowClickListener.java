package com.bridera.lockersuit.ui;

import android.view.View;

/**
 * The arrow under the stopped apps' icons: shows all their rows, or only the first again.
 */
class ArrowClickListener implements View.OnClickListener {
	final OneKeyClearResultView view;
	private boolean expanded;

	ArrowClickListener(OneKeyClearResultView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		expanded = !expanded;
		if (expanded) {
			view.iconContainer.showRows();
		} else {
			view.iconContainer.hideRows();
		}
		view.arrowView.setRotation(expanded ? 180f : 0f);
	}
}
