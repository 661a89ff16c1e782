package com.bridera.lockersuit.ui;

import android.content.DialogInterface;

/**
 * The dialog closed: the settings rows show the stored values again.
 */
class ScenarioDismissListener implements DialogInterface.OnDismissListener {
	final LockerSettingsActivity activity;

	ScenarioDismissListener(LockerSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (!activity.isFinishing()) {
			activity.refreshSwitchStates();
		}
	}
}
