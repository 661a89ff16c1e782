package com.bridera.lockersuit.ui;

import android.content.DialogInterface;

/**
 * The dialog closed: the settings rows show the stored values again.
 */
class ToneDismissListener implements DialogInterface.OnDismissListener {
	final LockerSettingsActivity activity;

	ToneDismissListener(LockerSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (!activity.isFinishing()) {
			activity.refreshSwitchStates();
		}
	}
}
