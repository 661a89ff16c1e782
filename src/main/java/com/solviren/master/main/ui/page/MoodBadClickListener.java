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
	final Button confirmButton;
	final Button cancelButton;
	final Dialog dialog;

	MoodBadClickListener(final ScoreGuideManager owner, final Activity activity, final View localView,
			final Button btn1, final Button btn2, final Dialog dialog) {
		this.owner = owner;
		this.activity = activity;
		this.view = localView;
		this.confirmButton = btn1;
		this.cancelButton = btn2;
		this.dialog = dialog;
	}

	public void onClick(View paramView) {
		// Starts the 3-day wait. isMoodGood is set too, so the dismiss listener does not write a
		// second time.
		GuideConfig.setLastNoGoodTime(activity, System.currentTimeMillis());
		owner.isMoodGood = true;
		ImageView localImageView = (ImageView) view.findViewById(R.id.icon);
		localImageView.setImageResource(R.drawable.guide_pop_icon_leave);
		TextView text = (TextView) view.findViewById(R.id.text_desc);
		text.setText(R.string.score_guide_have_nice_day);
		TextView title = (TextView) view.findViewById(R.id.title);
		title.setText(R.string.score_guide_be_happy);
		// Given the caller's argument order, confirmButton holds the clicked cancel button and
		// cancelButton holds the confirm button. The clicked button is hidden, and the other
		// becomes the only "meet later" button.
		confirmButton.setVisibility(8);
		cancelButton.setText(R.string.score_guide_meet_later);
		// From now on, tapping outside also closes the dialog.
		dialog.setCanceledOnTouchOutside(true);
		cancelButton.setOnClickListener(new MeetLaterClickListener(this));
		dialog.show();
	}
}
