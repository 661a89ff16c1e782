package com.bridera.lockersuit.ui;

import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridera.lockersuit.R;
import com.bridera.lockersuit.StringIds;
import com.bridera.lockersuit.utils.PrefsHelper;

/**
 * Asks whether a tone plays on unlocking, and stores the answer.
 */
class ToneDialog extends Dialog {
	ToneDialog(LockerSettingsActivity activity) {
		super(activity);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView text = new TextView(activity);
		text.setText(R.string.locker_unlock_tone);
		Button yes = new Button(activity);
		yes.setText(StringIds.locker_ok);
		Button no = new Button(activity);
		no.setText(StringIds.cancel);
		layout.addView(text);
		layout.addView(yes);
		layout.addView(no);
		setContentView(layout);
		yes.setOnClickListener(v -> {
			PrefsHelper.getInstance().putBoolean("allow_play_unlocker_tone", true);
			dismiss();
		});
		no.setOnClickListener(v -> {
			PrefsHelper.getInstance().putBoolean("allow_play_unlocker_tone", false);
			dismiss();
		});
	}
}
