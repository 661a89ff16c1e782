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
 * The lock screen's animations: fades, the breathing hint, the charge ring's turn and the
 * charging icon, the ball's flips, and panels coming in and going.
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

	/** The slide hint's slow breathing. */
	public Animation createBreathingAnimation(Context context) {
		AlphaAnimation breathing = new AlphaAnimation(0.3f, 1f);
		breathing.setDuration(1500);
		breathing.setRepeatMode(Animation.REVERSE);
		breathing.setRepeatCount(Animation.INFINITE);
		return breathing;
	}

	public void playEnterAnimation(Context context, View view) {
		view.startAnimation(createAlphaAnimation(0f, 1f, null));
	}

	public void startShowAnimation(Context context, View view) {
		playEnterAnimation(context, view);
	}

	/** Fades the view out; the end action runs when it is gone. */
	public void playExitAnimation(Context context, View view, final Runnable endAction) {
		view.startAnimation(createAlphaAnimation(1f, 0f, new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (endAction != null) {
					endAction.run();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		}));
	}

	/** The charging icon's pulse while the charger is in. */
	public void startChargingAnimation(Context context, View view) {
		view.startAnimation(createBreathingAnimation(context));
	}

	public void stopAnimation(View view) {
		view.clearAnimation();
	}

	public void resetView(View view) {
		view.setAlpha(1f);
		view.setScaleX(1f);
		view.setScaleY(1f);
		view.setRotation(0f);
	}
}
