package com.bridera.lockersuit.ui.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The panel slid away: the icon's listener hears it.
 */
class PanelHideAnimListener extends AnimatorListenerAdapter {
	final LockerIconView iconView;
	final View icon;

	PanelHideAnimListener(LockerIconView iconView, View icon) {
		this.iconView = iconView;
		this.icon = icon;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		iconView.scopeView.setBackgroundDrawable(null);
		if (iconView.eventListener != null) {
			iconView.eventListener.onPanelHidden(icon);
		}
	}
}
