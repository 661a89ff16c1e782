package com.bridera.lockersuit.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.CompoundButton;

import com.bridera.lockersuit.ViewIds;
import com.bridera.lockersuit.bg.LockerBGService;
import com.bridera.lockersuit.utils.PreferenceHelper;
import com.bridera.lockersuit.utils.PreferenceManager;
import com.bridera.lockersuit.utils.PrefsHelper;

/**
 * Stores what a settings switch was turned to. The locker switch also tells the background
 * service (ENABLE_LOCKER); every change re-reads the rows' states.
 */
class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final LockerSettingsActivity activity;
	private boolean refreshing = false;

	SettingsCheckedListener(LockerSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		int id = button.getId();
		if (id == ViewIds.locker_switch) {
			String stored = PreferenceManager.getInstance().getValue("allow_locker_power");
			if ((!TextUtils.isEmpty(stored) && Boolean.valueOf(stored)) == checked) {
				return;
			}
			PreferenceManager.getInstance().putValue("allow_locker_power", String.valueOf(checked));
			Intent intent = new Intent("com.bridera.lockersuit.bg.ENABLE_LOCKER");
			intent.setClassName(activity, LockerBGService.class.getName());
			activity.startService(intent);
		} else if (id == ViewIds.locker_auto_btn_switch) {
			PreferenceHelper.setSwitch(4, checked);
		} else if (id == ViewIds.notice_light_switch) {
			PrefsHelper.getInstance().putBoolean("allow_notice_light_screen", checked);
		} else if (id == ViewIds.auto_acc) {
			PrefsHelper.getInstance().putBoolean("allow_auto_acc", checked);
		} else if (id == ViewIds.auto_clear_notice_switch) {
			PrefsHelper.getInstance().putBoolean("allow_auto_clear_notice", checked);
		} else if (id == ViewIds.tone) {
			PrefsHelper.getInstance().putBoolean("allow_play_unlocker_tone", checked);
		} else {
			return;
		}
		// refreshSwitchStates sets the switches again; those changes store the same values
		if (!refreshing) {
			refreshing = true;
			try {
				activity.refreshSwitchStates();
			} finally {
				refreshing = false;
			}
		}
	}
}
