/*
 * A strip-shaped view that draws the rings of the shared MagicBallLayer singleton into its own
 * bounds. It measures itself from the screen, not from the parent: it is as wide as the shorter
 * display side and 15% as tall as the longer side. onDraw shifts the canvas so the bottom edge of
 * the layer lines up with the bottom edge of this view. An animator built by LayerAnimators for
 * this view is created once in setup. start, stop and release control that animator, and release
 * also detaches its listeners.
 */
package com.solviren.masterlib.layer.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.solviren.common.utils.pm.AppContext;
import com.solviren.masterlib.layer.LayerAnimators;

public class ColorWaveView extends View {
	private float density; // 屏幕密度
	/**
	 * Built once in setup and never replaced, so start and stop always act on the same instance.
	 */
	private ValueAnimator animator;
	private float width;// 容器视图真实宽
	private float height;// 容器视图真实高

	public ColorWaveView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setup(context);
	}

	public ColorWaveView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ColorWaveView(Context context) {
		this(context, null, 0);
	}

	private void setup(Context context) {
		DisplayMetrics displayMetrics = context.getResources()
			.getDisplayMetrics();
		density = displayMetrics.density;
		animator = LayerAnimators.createVisibilityAnimator(this, true, null);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The parent's measure specs are overridden. For example, on a 1080x1920 display the view
		// measures 1080 wide and 288 high (1920 * 0.15), in either orientation.
		setMeasuredDimension((int) getFullWidth(), (int) getFullHeight());
	}
	
	/**
	 * @return 满屏宽度
	 */
	public static final float getFullWidth() {
		// Taking the minimum of the two display sides keeps the width equal to the short side
		// whether the device is in portrait or landscape.
		return (float) Math.min(AppContext.getResources().getDisplayMetrics().widthPixels, 
				AppContext.getResources().getDisplayMetrics().heightPixels);
		
	}
	
	/**
	 * @return 底部彩色波纹view的高度为全屏高的15%
	 */
	public static final float getFullHeight() {
		// The maximum of the two sides times 0.15 gives the height. For example, 1920 * 0.15 =
		// 288.
		return (float) Math.max(AppContext.getResources().getDisplayMetrics().widthPixels, 
				AppContext.getResources().getDisplayMetrics().heightPixels) * 0.15f;
		
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The size is cached for onDraw. Until the first size change, height stays 0.
		width = getWidth();
		height = getHeight();
	}

	public void start() {
		// The guard stops a running animator from being restarted from its first frame.
		if (!animator.isRunning()) {
			animator.start();
		}
	}

	public void stop() {
		// isStarted also covers an animator that is still in its start delay. end() jumps to the
		// final value rather than leaving the animator mid-way.
		if (animator.isStarted() || animator.isRunning()) {
			animator.end();
		}
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);

		int save = canvas.save();
		// This offset pulls the layer up so its bottom meets this view's bottom. For example, a
		// view height of 288 and a layer height of 1000 give -712, so only the lowest 288 pixels
		// of the layer fall inside the view.
		float translationY = height - MagicBallLayer.getInstance().getLayerHeight();
		canvas.translate(0, translationY);
		MagicBallLayer.getInstance().drawRingsAll(canvas);
		// Restoring to the saved count undoes the translation before anything else draws on this
		// canvas.
		canvas.restoreToCount(save);
	}
	
	public void release() {
		if (animator != null) {
			// Listeners are removed before cancel, so cancel's end and cancel callbacks reach no
			// listener.
			animator.removeAllUpdateListeners();
			animator.removeAllListeners();
			animator.cancel();
		}
	}
}
