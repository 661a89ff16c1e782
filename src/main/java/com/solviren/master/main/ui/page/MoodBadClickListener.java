/*
 * Handles the 'not good' answer by rewriting the open mood dialog in place rather than opening a
 * new one. It records the answer time, swaps the icon and texts, hides the cancel button and
 * rebinds the confirm button so that it just closes the dialog.
 */
package com.solviren.master.main.ui.page;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.kingstudio.purify.R;

class MoodBadClickListener implements View.OnClickListener {
	final ScoreGuideManager owner;
	final Activity activity;
	final View view;
	final Button cancelButton;
	final Button confirmButton;
	final Dialog dialog;

	MoodBadClickListener(final ScoreGuideManager owner, final Activity activity, final View view,
			final Button cancelButton, final Button confirmButton, final Dialog dialog) {
		this.owner = owner;
		this.activity = activity;
		this.view = view;
		this.cancelButton = cancelButton;
		this.confirmButton = confirmButton;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		GuideConfig.setLastNoGoodTime(activity, System.currentTimeMillis());
		// The time is stored just above, and this flag makes MoodDismissListener skip its own
		// write when the dialog later closes.
		owner.isMoodGood = true;
		ImageView icon = (ImageView) view.findViewById(R.id.icon);
		icon.setImageResource(R.drawable.guide_pop_icon_leave);
		TextView text = (TextView) view.findViewById(R.id.text_desc);
		text.setText(R.string.score_guide_have_nice_day);
		TextView title = (TextView) view.findViewById(R.id.title);
		title.setText(R.string.score_guide_be_happy);
		// The clicked cancel button is hidden, and the confirm button becomes the only "meet
		// later" button.
		cancelButton.setVisibility(View.GONE);
		confirmButton.setText(R.string.score_guide_meet_later);
		// From here on, tapping outside also closes the dialog, which checkMoodFeeling had turned
		// off.
		dialog.setCanceledOnTouchOutside(true);
		confirmButton.setOnClickListener(new MeetLaterClickListener(this));
		dialog.show();
	}
}
