/*
 * Animates the rating bar as a hint: once two seconds or less remain, each tick raises progress by
 * one, and on finish progress returns to zero.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.widget.RatingBar;

class RatingAnimTimer extends CountDownTimer
{
	int ticks;
	final RateItem item;
	final RatingBar ratingBar;

	RatingAnimTimer(RateItem item, long millisInFuture, long countDownInterval, RatingBar ratingBar)
	{
		super(millisInFuture, countDownInterval);
		ticks = 0;
		this.item = item;
		this.ratingBar = ratingBar;
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		// Ticks before the last two seconds change nothing.
		if (millisUntilFinished <= DateUtils.SECOND_IN_MILLIS * 2) {
			ratingBar.setProgress(++ticks);
		}
	}

	@Override
	public void onFinish()
	{
		ratingBar.setProgress(0);
	}
}
