/*
 * An ImageView that draws a faint ring and, over it, an opaque arc starting near the top whose
 * length is sweepAngle degrees, both in one RGB colour. start resets the colour, arc, step and
 * delay, then sends message 1 to CircleHandler after frameDelay ms. The package-visible fields
 * callback, listener, sweepAngle, frameDelay and stepSize are the state that handler shares with
 * this view. setListener switches to a larger step and shorter delay, and setColor repaints in a
 * new colour.
 */
package com.bridera.lockersuit.ui.fananim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bridera.lockersuit.DimenRes;

public class CircleView extends ImageView {
	private float red = 247;
	private float green = 107;
	private float blue = 42;
	private Paint paint;
	private float strokeWidth;
	AccelerateListener callback;
	CircleListener listener;
	int sweepAngle = 359;
	int frameDelay = 100;
	int stepSize = 1;
	Handler handler = new CircleHandler(this);

	public CircleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint(context);
	}

	public CircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint(context);
	}

	public CircleView(Context context) {
		super(context);
		initPaint(context);
	}

	private void initPaint(Context context) {
		strokeWidth = context.getResources().getDimension(DimenRes.fan_circle_w);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
	}

	public void start(AccelerateListener callback) {
		this.callback = callback;
		red = 247;
		green = 107;
		blue = 42;
		sweepAngle = 359;
		stepSize = 1;
		frameDelay = 100;
		// Clears messages left from any earlier start, so only the message posted here stays
		// queued.
		handler.removeCallbacksAndMessages(null);
		handler.sendEmptyMessageDelayed(1, frameDelay);
	}

	public void setListener(CircleListener listener) {
		this.listener = listener;
		// Speed up the remaining arc
		if (sweepAngle > 5) {
			stepSize = 5;
			frameDelay = 10;
		}
	}

	public void setColor(float r, float g, float b) {
		red = r;
		green = g;
		blue = b;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Alpha 0x21 is 33 of 255, about 13% opacity, for the background ring.
		paint.setARGB(0x21, (int) red, (int) green, (int) blue);
		// The radius uses only the width, so the ring fits a square view; e.g. width 200 and
		// stroke 10 give a radius of 90.
		canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2
				- strokeWidth, paint);
		if (sweepAngle > 0) {
			paint.setARGB(255, (int) red, (int) green, (int) blue);
			// The oval is inset by strokeWidth on each side, so with the same numbers it spans 10
			// to 190 and the arc lies on the ring. Starting at -89 puts the arc one degree
			// clockwise of the top.
			canvas.drawArc(new RectF(strokeWidth, strokeWidth, getWidth()
					- strokeWidth, getHeight() - strokeWidth), -89, sweepAngle,
					false, paint);
		}

	}

}
