/*
 * Runs whenever the mood dialog closes. If neither answer button set isMoodGood, the close time is
 * stored as a 'not good' time, which starts GuideCheckTask's three-day pause.
 */
package com.solviren.master.main.ui.page;

import android.app.Activity;
import android.content.DialogInterface;

import com.solviren.common.utils.pm.Logger;

class MoodDismissListener implements DialogInterface.OnDismissListener {
	final ScoreGuideManager owner;
	final Activity activity;

	MoodDismissListener(final ScoreGuideManager owner, final Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	public void onDismiss(DialogInterface dialog) {
		Logger.log("score_guide", "checkMoodFeeling dialog dismiss | mIsMoodGood = " + owner.isMoodGood);
		if (!owner.isMoodGood) {
			GuideConfig.setLastNoGoodTime(activity, System.currentTimeMillis());
		}
	}
}
