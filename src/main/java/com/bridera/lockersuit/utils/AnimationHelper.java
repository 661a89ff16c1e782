package com.bridera.lockersuit.utils;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bridera.lockersuit.AnimRes;

/**
 * The battery ball's animations: fades, the charge ring's turn and the ball's flips.
 */
public class AnimationHelper {
	private static final int FADE_DURATION = 300;
	private static AnimationHelper instance;

	public static synchronized AnimationHelper getInstance() {
		if (instance == null) {
			instance = new AnimationHelper();
		}
		return instance;
	}

	public Animation createAlphaAnimation(float from, float to, Animation.AnimationListener listener) {
		AlphaAnimation animation = new AlphaAnimation(from, to);
		animation.setDuration(FADE_DURATION);
		animation.setAnimationListener(listener);
		return animation;
	}

	public void cancelAnimation(View view) {
		view.clearAnimation();
	}

	public void startRotation(Context context, View view) {
		if (view.getAnimation() == null) {
			view.startAnimation(AnimationUtils.loadAnimation(context, AnimRes.change_ring_rotate));
		}
	}

	public void stopRotation(View view) {
		view.clearAnimation();
	}

	public void resetRotation(View view) {
		view.setRotation(0f);
	}

	/** Plays the flip animator of the resource on the view; the listener hears its end. */
	public void playFlipAnimation(Context context, View view, int animatorRes, Animator.AnimatorListener listener) {
		Animator animator = AnimatorInflater.loadAnimator(context, animatorRes);
		animator.setTarget(view);
		if (listener != null) {
			animator.addListener(listener);
		}
		animator.start();
	}

	/** A full turn of the view; the message is sent when it ends. */
	public void playFlipAnimation(Context context, View view, final Message message) {
		ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotationY", 0f, 360f);
		animator.setDuration(2 * context.getResources().getInteger(com.bridera.lockersuit.R.integer.growth_ball_rotate_90_degree));
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				message.sendToTarget();
			}
		});
		animator.start();
	}
}
