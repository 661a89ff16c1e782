package com.bridera.lockersuit.ui;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bridera.lockersuit.StringIds;
import com.bridera.lockersuit.utils.PreferenceHelper;

/**
 * Picks when the lock screen comes up: all the time (also at screen off) or only while charging.
 */
class ScenarioDialog extends Dialog {
	ScenarioDialog(final LockerSettingsActivity activity) {
		super(activity);
		RadioGroup group = new RadioGroup(activity);
		final RadioButton allTime = new RadioButton(activity);
		allTime.setText(StringIds.scenario_all_the_time);
		RadioButton onlyCharge = new RadioButton(activity);
		onlyCharge.setText(StringIds.scenario_only_charge);
		group.addView(allTime);
		group.addView(onlyCharge);
		setContentView(group);
		setOnShowListener(d -> group.check(PreferenceHelper.isAllTimeScenario() ? allTime.getId() : onlyCharge.getId()));
		group.setOnCheckedChangeListener((g, checkedId) -> {
			// showing the stored choice (onShow) is no pick
			if ((checkedId == allTime.getId()) == PreferenceHelper.isAllTimeScenario()) {
				return;
			}
			PreferenceHelper.getInstance().setAllTimeLockerEnabled(checkedId == allTime.getId());
			dismiss();
		});
	}
}
