package com.bridera.lockersuit.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round ball filled with water up to the battery level; while running, the water's surface
 * moves as a sine wave.
 */
public class WaterWaveView extends View {
	private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint ballPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();
	private float waveLengthRatio = 1f;
	private float amplitudeRatio = 0.05f;
	private float speed = 0.05f;
	private float phase = 0f;
	private int level = 50;
	private boolean running = false;

	public WaterWaveView(Context context) {
		this(context, null);
	}

	public WaterWaveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		waterPaint.setColor(0xFF8BC34A);
		ballPaint.setColor(0x33FFFFFF);
	}

	/** Wave length and height against the ball's size, the step per frame and the start phase. */
	public void setWaveParams(float waveLengthRatio, float amplitudeRatio, float speed, float phaseRatio) {
		this.waveLengthRatio = waveLengthRatio;
		this.amplitudeRatio = amplitudeRatio;
		this.speed = speed;
		this.phase = (float) (phaseRatio * 2 * Math.PI);
		invalidate();
	}

	public void setLevel(int level, boolean animate) {
		this.level = Math.max(0, Math.min(100, level));
		invalidate();
	}

	public void setWaveRunning(boolean running) {
		this.running = running;
		invalidate();
	}

	public void setShowWave(boolean show) {
		setWaveRunning(show);
	}

	/** The level as a fraction of a full ball (0.85 is 85 percent). */
	public void setWaveLevel(float fraction) {
		setLevel(Math.round(fraction * 100), false);
	}

	/** One step of the wave; the controller calls it per frame. */
	void step() {
		phase += (float) (speed * 2 * Math.PI);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		if (w == 0 || h == 0) {
			return;
		}
		float r = Math.min(w, h) / 2f;
		canvas.drawCircle(w / 2f, h / 2f, r, ballPaint);
		float top = h - h * level / 100f;
		float amplitude = running ? h * amplitudeRatio / 4 : 0;
		path.reset();
		path.moveTo(0, h);
		for (int x = 0; x <= w; x += 4) {
			double angle = 2 * Math.PI * x / (w * waveLengthRatio) + phase;
			path.lineTo(x, (float) (top + amplitude * Math.sin(angle)));
		}
		path.lineTo(w, h);
		path.close();
		canvas.save();
		Path clip = new Path();
		clip.addCircle(w / 2f, h / 2f, r, Path.Direction.CW);
		canvas.clipPath(clip);
		canvas.drawPath(path, waterPaint);
		canvas.restore();
	}
}
