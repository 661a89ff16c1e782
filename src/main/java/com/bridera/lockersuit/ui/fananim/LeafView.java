/*
 * An ImageView that draws one of six leaf bitmaps, picked at random when the view is built,
 * through a colour matrix and with its own alpha. The matrix does not exist until the first
 * startSpin, which seeds it with FanView.offsets, so nothing is drawn before then and earlier
 * setColorOffsets calls are dropped. startSpin then runs an endless spin together with a
 * half-second grow from 10% size. The overridden setAlpha feeds only the paint used for the
 * bitmap. Because alpha starts at 0, the leaf stays invisible until setAlpha is called.
 */
package com.bridera.lockersuit.ui.fananim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.bridera.lockersuit.DrawableRes;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class LeafView extends ImageView {
	private Paint paint;
	private Bitmap bitmap;
	private float[] colorMatrix;
	/**
	 * These are the indices of the red, green and blue offsets in the 4 by 5 matrix, the same
	 * layout FanView uses.
	 */
	private int indexR = 4, indexG = 9, indexB = 14;
	private int alpha = 0;

	public LeafView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public LeafView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LeafView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Keys 0 to 5 match random.nextInt(leafBitmaps.size()), so every pick finds a resource id.
	 */
	private static Map leafBitmaps = new HashMap();

	static {
		leafBitmaps.put(0, DrawableRes.locker_leaf_1);
		leafBitmaps.put(1, DrawableRes.locker_leaf_2);
		leafBitmaps.put(2, DrawableRes.locker_leaf_3);
		leafBitmaps.put(3, DrawableRes.locker_leaf_4);
		leafBitmaps.put(4, DrawableRes.locker_leaf_5);
		leafBitmaps.put(5, DrawableRes.locker_leaf_6);
	}

	private void init(Context context) {
		Random random = new Random();
		// The bitmap is decoded once per view, in the constructor, and never changes afterwards.
		bitmap = BitmapFactory.decodeResource(context.getResources(),
				(Integer) leafBitmaps.get(random.nextInt(leafBitmaps.size())));
		paint = new Paint();
	}

	public void setColorOffsets(int r, int g, int b) {
		if (colorMatrix != null) {
			colorMatrix[indexR] = r;
			colorMatrix[indexG] = g;
			colorMatrix[indexB] = b;
			invalidate();
		}
	}

	@Override
	public void setAlpha(int alpha) {
		this.alpha = alpha;
		invalidate();
	}

	public void startSpin(int fromX, int fromY) {
		if (colorMatrix == null)
			colorMatrix = new float[] { //
			1, 0, 0, 0, FanView.offsets[0], //
					0, 1, 0, 0, FanView.offsets[1],//
					0, 0, 1, 0, FanView.offsets[2],//
					0, 0, 0, 1, 0//
			};
		SpinAnimation ani = new SpinAnimation(360, 0, fromX / 2, fromY / 2, 0, false);

		Random random = new Random();
		// Each leaf turns at its own speed: one pass of the spin takes 600 to 1599 ms.
		ani.setDuration(random.nextInt(1000) + 600);
		ani.setRepeatCount(Animation.INFINITE);
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(ani);
		// Pivots of type 1 are Animation.RELATIVE_TO_SELF, so the leaf grows from 10% to full size
		// about its centre in 500 ms and then stays full size.
		ScaleAnimation scaleAnimation = new ScaleAnimation(0.1f, 1, 0.1f, 1, 1,
				0.5f, 1, 0.5f);
		scaleAnimation.setDuration(500);
		scaleAnimation.setFillAfter(true);
		set.addAnimation(scaleAnimation);
		// Any set left from an earlier startSpin is cleared before the new one starts.
		clearAnimation();
		startAnimation(set);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (bitmap != null && colorMatrix != null) {
			ColorMatrix color = new ColorMatrix();
			color.set(colorMatrix);
			paint.setColorFilter(new ColorMatrixColorFilter(color));
			paint.setAlpha(alpha);
			canvas.drawBitmap(bitmap, 0, 0, paint);
		}
	}
}
