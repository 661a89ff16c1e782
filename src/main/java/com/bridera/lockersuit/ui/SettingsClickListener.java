package com.bridera.lockersuit.ui;

import android.content.Intent;
import android.view.View;

import com.bridera.lockersuit.ViewIds;
import com.bridera.lockersuit.utils.PrefsHelper;

/**
 * Taps on the settings rows: back, the scenario, tone and time-range dialogs, the city, the
 * temperature unit, the white lists, the weather shortcut and the version.
 */
class SettingsClickListener implements View.OnClickListener {
	final LockerSettingsActivity activity;

	SettingsClickListener(LockerSettingsActivity activity) {
		this.activity = activity;
	}

	private void open(String screen) {
		activity.stopServiceOnExit = false;
		Intent intent = new Intent();
		intent.setClassName(activity, "com.bridera.lockersuit.ui." + screen);
		activity.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.locker_title_bar_back) {
			activity.finish();
		} else if (id == ViewIds.scenario) {
			activity.scenarioDialog.show();
		} else if (id == ViewIds.city_info) {
			open("CityActivity");
		} else if (id == ViewIds.temp_format) {
			String unit = PrefsHelper.getInstance().getString("temperature_unit", "centi");
			PrefsHelper.getInstance().putString("temperature_unit", "centi".equals(unit) ? "fahren" : "centi");
			activity.refreshSwitchStates();
		} else if (id == ViewIds.timer_select_area) {
			activity.minWidthDialog.show();
		} else if (id == ViewIds.unlocker_tone) {
			activity.toneDialog.show();
		} else if (id == ViewIds.auto_acc_setting) {
			activity.findViewById(ViewIds.auto_acc).performClick();
		} else if (id == ViewIds.notice_white_list) {
			open("MsgWhiteListActivity");
		} else if (id == ViewIds.setting_white_list_click_layout) {
			open("ClearWhiteListActivity");
		} else if (id == ViewIds.generate_weather_shortcut_layout) {
			activity.generateShortcutDialog.show();
		} else if (id == ViewIds.locker_version_click_layout) {
			activity.versionInfoPanel.show();
		} else if (id == ViewIds.msg_light_switch || id == ViewIds.auto_clear_msg) {
			new NoticeLightClickListener(activity).onClick(v);
		}
	}
}
