package com.bridera.lockersuit.ui.fananim;

import java.util.Iterator;

/**
 * The fan's colour changed: the leaves take the same colour.
 */
class FanStartCallback implements FanListener {
	final AccelerateAnimView view;

	FanStartCallback(AccelerateAnimView view) {
		this.view = view;
	}

	@Override
	public void onColorChanged(int offsetR, int offsetG, int offsetB) {
		Iterator itr = view.leavesPanels.iterator();
		while (itr.hasNext()) {
			((LeavesPanelView) itr.next()).setLeafOffsets(offsetR, offsetG, offsetB);
		}
	}
}
