package com.bridera.lockersuit.ui.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

/**
 * A charge stage's icon; the active stage shows its lit picture and pulses.
 */
public class ChargingInfoAnimView extends ImageView {
	public ChargingInfoAnimView(Context context) {
		this(context, null);
	}

	public ChargingInfoAnimView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAnimCenterBitmap(Bitmap bitmap) {
		setImageBitmap(bitmap);
	}

	public void setAnimBitmap(Bitmap bitmap) {
		setImageBitmap(bitmap);
	}

	public void startAnim() {
		ScaleAnimation pulse = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		pulse.setDuration(600);
		pulse.setRepeatMode(Animation.REVERSE);
		pulse.setRepeatCount(Animation.INFINITE);
		startAnimation(pulse);
	}

	public void stopAnim() {
		clearAnimation();
	}
}
