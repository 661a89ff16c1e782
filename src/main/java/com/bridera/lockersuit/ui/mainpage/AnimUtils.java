package com.bridera.lockersuit.ui.mainpage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Fades of the lock screen's title lines.
 */
public class AnimUtils {
	public static void show(View view, int duration, Animator.AnimatorListener listener) {
		view.setAlpha(0f);
		view.setVisibility(View.VISIBLE);
		view.animate().alpha(1f).setDuration(duration).setListener(listener).start();
	}

	public static void hide(final View view, int duration, final Animator.AnimatorListener listener) {
		view.animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				view.setVisibility(View.GONE);
				view.setAlpha(1f);
				if (listener != null) {
					listener.onAnimationEnd(animation);
				}
			}
		}).start();
	}
}
