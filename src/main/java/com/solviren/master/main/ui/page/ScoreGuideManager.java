/*
 * Entry point for the rating and welcome prompts on one activity. startCheck runs GuideCheckTask
 * in the background; the GuideShowTask it posts calls checkMoodFeeling, and a good answer there
 * leads to showRateGuide and its rate notice. checkWelcomeGuide posts WelcomeShowTask, which calls
 * showWelcomeGuide. All three dialogs inflate the same layout and differ only in texts, images and
 * button listeners. The listener classes share state back through isMoodGood and rateDialog, and
 * they persist it through GuideConfig.
 */
package com.solviren.master.main.ui.page;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.thread.ManagedThread;
import com.solviren.common.utils.pm.Logger;
import com.solviren.kingmaster.locale.LocaleUtils;
import com.solviren.kingmaster.toolbox.processwall.log.ProcWallLogEntity;
import com.solviren.kingmaster.toolbox.processwall.log.ProcWallLogManager;
import com.kingstudio.purify.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ScoreGuideManager {
	/**
	 * Set by the check thread so that overlapping checks do nothing. Every check clears it when it
	 * ends, so a later startCheck on this instance checks again.
	 */
	volatile boolean isCheckGuide = false;
	private final LayoutInflater inflater;
	/**
	 * Created lazily by RateClickListener and kept for reuse; it stays null until rate is first
	 * pressed while rating is available.
	 */
	RateNoticeManager rateDialog;
	Activity activity;
	/**
	 * Set true by either mood answer button and read by MoodDismissListener to decide whether to
	 * store a 'not good' time.
	 */
	boolean isMoodGood = false;

	public ScoreGuideManager(Activity activity) {
		inflater = LayoutInflater.from(activity);
		this.activity = activity;
	}

	/**
	 * Created with the manager and shared by every startCheck call.
	 */
	private final ManagedThread checkTask = new GuideCheckTask(this);

	public void startCheck() {
		checkTask.startThread();
	}

	/**
	 * Builds the first dialog: confirm means a good mood and leads to the rate guide, while cancel
	 * means not good and rewrites this same view. Touching outside is off, and the dismiss
	 * listener is attached before show so that every close is seen.
	 */
	final void checkMoodFeeling(final Activity activity, final int type) {
		Logger.log("score_guide", "checkMoodFeeling | type = " + type);
		final Dialog dialog = new Dialog(activity, R.style.Theme_Dialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(false);
		View dialogView = inflater.inflate(R.layout.kmmain_score_guide_dialog, null);
		Button confirmButton = (Button) dialogView.findViewById(R.id.confirm);
		confirmButton.setOnClickListener(new MoodGoodClickListener(this, dialog, activity, type));

		Button cancelButton = (Button) dialogView.findViewById(R.id.cancel);
		cancelButton.setOnClickListener(new MoodBadClickListener(this, activity, dialogView, cancelButton, confirmButton, dialog));

		dialog.setOnDismissListener(new MoodDismissListener(this, activity));
		dialog.setContentView(dialogView);
		dialog.show();
	}

	/**
	 * Marks the rate guide done before building anything, so GuideCheckTask never offers it again
	 * even if showing it throws.
	 */
	final void showRateGuide(final Activity activity, final int type) {
		Logger.log("score_guide", "open5StarGuide | type = " + type);
		GuideConfig.setScoreGuideDone(activity, true);
		final Dialog dialog = new Dialog(activity, R.style.Theme_Dialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(false);
		View dialogView = inflater.inflate(R.layout.kmmain_score_guide_dialog, null);

		TextView title = (TextView) dialogView.findViewById(R.id.title);
		title.setText(R.string.score_guide_great);
		View star = dialogView.findViewById(R.id.star);
		star.setVisibility(View.VISIBLE);
		ImageView icon = (ImageView) dialogView.findViewById(R.id.icon);
		TextView text = (TextView) dialogView.findViewById(R.id.text_desc);
		text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		text.setGravity(Gravity.LEFT);
		ImageView topBackground = (ImageView) dialogView.findViewById(R.id.top_bg);
		// type picks the background, icon and message for the reason GuideCheckTask found: 0
		// blocked auto starts, 1 freed memory, 2 days of use. Any other value keeps the layout's
		// defaults and sets no message text.
		switch (type) {
		case 0:
			topBackground.setBackgroundResource(R.drawable.guide_pop_bg_autostart);
			icon.setImageResource(R.drawable.guide_pop_icon_autostart);
			text.setText(activity.getString(R.string.score_guide_blocked_start_notice)
					+ activity.getString(R.string.score_guide_star_on_store));
			break;
		case 1:
			topBackground.setBackgroundResource(R.drawable.guide_pop_bg_ram);
			icon.setImageResource(R.drawable.guide_pop_icon_ram);
			text.setText(activity.getString(R.string.score_guide_freed_up_ram_notice)
					+ activity.getString(R.string.score_guide_star_on_store));
			break;
		case 2:
			topBackground.setBackgroundResource(R.drawable.guide_pop_bg_days);
			icon.setImageResource(R.drawable.guide_pop_icon_days);
			text.setText(activity.getString(R.string.score_guide_work_days_notice)
					+ activity.getString(R.string.score_guide_star_on_store));
			break;
		default:
			break;
		}

		// The same confirm and cancel ids as in the mood dialog get new texts and listeners: rate,
		// or just close.
		Button confirmButton = (Button) dialogView.findViewById(R.id.confirm);
		confirmButton.setText(activity.getString(R.string.score_guide_let_go));
		confirmButton.setOnClickListener(new RateClickListener(this, activity, dialog));

		Button cancelButton = (Button) dialogView.findViewById(R.id.cancel);
		cancelButton.setText(activity.getString(R.string.score_guide_leave_alone));
		cancelButton.setOnClickListener(new DialogCancelListener(this, dialog));

		dialog.setContentView(dialogView);
		dialog.show();

	}

	/**
	 * Returns false while no rate notice has been created; otherwise it passes on whatever
	 * hideIfShowing reports.
	 */
	public boolean isRateShowing() {
		return rateDialog == null ? false : rateDialog.hideIfShowing();
	}

	/**
	 * Sums totalPss over every entry of every map in the process wall log list, skipping null
	 * maps, empty keys and null entries. Any exception stops the sum and returns what was added so
	 * far, or 0 if it failed at once. Example: the maps {a:100, b:null}, null and {c:20} give 120.
	 */
	final long getTotalPss() {
		long totalMemory = 0;
		try {
			List<Map<String, ProcWallLogEntity>> logList = ProcWallLogManager.getInstance().getLogList();
			for (int i = 0; i < logList.size(); i++) {
				Map<String, ProcWallLogEntity> logMap = logList.get(i);
				if (logMap == null)
					continue;
				Iterator<String> keys = logMap.keySet().iterator();
				while (keys.hasNext()) {
					String key = keys.next();
					ProcWallLogEntity entity = null;
					if (!TextUtils.isEmpty(key))
						entity = logMap.get(key);
					if (entity == null)
						continue;
					totalMemory += entity.totalPss;
				}
			}
		} catch (Throwable e) {

		}
		return totalMemory;
	}

	public void checkWelcomeGuide() {
		// Acts only when the locale language is "in" and the welcome was never marked shown; the
		// dialog comes 2500 ms later.
		if (LocaleUtils.isLanguage("in") && !GuideConfig.isWelcomeShown(activity)) {
			BackgroundRunner.postDelayed(new WelcomeShowTask(this), 2500);
		}
	}

	public void showWelcomeGuide(final Activity activity) {
		// Builds the welcome dialog from the same layout as the guides; confirm hands off to
		// WelcomeHandler, and cancel only closes. The shown flag is set by WelcomeShowTask, not
		// here.
		final Dialog dialog = new Dialog(activity, R.style.Theme_Dialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(false);
		View dialogView = inflater.inflate(R.layout.kmmain_score_guide_dialog, null);

		TextView title = (TextView) dialogView.findViewById(R.id.title);
		title.setText(R.string.score_guide_hello);
		ImageView icon = (ImageView) dialogView.findViewById(R.id.icon);
		TextView text = (TextView) dialogView.findViewById(R.id.text_desc);
		text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		text.setGravity(Gravity.LEFT);

		ImageView topBackground = (ImageView) dialogView.findViewById(R.id.top_bg);
		topBackground.setBackgroundResource(R.drawable.guide_pop_bg_days);
		icon.setImageResource(R.drawable.guide_pop_icon_in_welcome);
		text.setText(activity.getString(R.string.score_guide_in_notice));

		Button confirmButton = (Button) dialogView.findViewById(R.id.confirm);
		confirmButton.setText(activity.getString(R.string.score_guide_in_btn_left));
		confirmButton.setOnClickListener(new WelcomeConfirmListener(this, activity, dialog));

		Button cancelButton = (Button) dialogView.findViewById(R.id.cancel);
		cancelButton.setText(activity.getString(R.string.score_guide_in_btn_right));
		cancelButton.setOnClickListener(new WelcomeCancelListener(this, dialog));

		dialog.setContentView(dialogView);
		dialog.show();
	}
}
