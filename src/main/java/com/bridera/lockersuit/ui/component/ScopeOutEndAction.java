package com.bridera.lockersuit.ui.component;

/**
 * After a tap's ring: the ring is put back and the icon's listener hears the tap.
 */
class ScopeOutEndAction implements Runnable {
	final LockerIconView iconView;

	ScopeOutEndAction(LockerIconView iconView) {
		this.iconView = iconView;
	}

	@Override
	public void run() {
		iconView.resetScope();
		iconView.scopeView.setBackgroundDrawable(null);
		if (iconView.eventListener != null) {
			iconView.eventListener.onIconClicked(iconView);
		}
	}
}
