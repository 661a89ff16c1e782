/*
 * An interactive ball view with two states. While purification runs, it draws the balls of the
 * shared MagicBallLayer, particles inside the ball and the layer's ripple. Pressing inside the
 * ball runs a 150 ms press animation that enlarges the drawing by up to 6%. Releasing a press
 * posts OpenRunnable after 200 ms if an EffectController is set. After stopPurify, it draws a
 * fading "stopped" message with an icon and a rounded "open" button instead of particles.
 * Releasing a press on that button starts the purify animator. Helper listener classes receive
 * this view and write into BallState the values onDraw reads: pressProgress, stopProgress,
 * openTextAlpha, particleScale and scaleEnabled. onSizeChanged sizes the ball and button and also
 * calls setup on MagicBallLayer with this view's size.
 */
package com.solviren.masterlib.layer.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import com.solviren.common.uilib.effect.EffectController;
import com.solviren.common.uilib.effect.EffectRenderer;
import com.solviren.common.uilib.effect.ProcessCallback;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.common.utils.pm.Logger;
import com.solviren.masterlib.DrawableIds;
import com.solviren.masterlib.StringRes;
import com.solviren.masterlib.layer.LayerAnimators;

public class MagicBallView extends View {

	/**
	 * This blue is used for the stop message, the button border and the "open" text.
	 */
	private static final int BLUE = Color.parseColor("#ff2089fc");

	private EffectRenderer particleBall; // 粒子球
	private ValueAnimator purifyAnimator; // 净化动画
	private ValueAnimator openAnimator; // 开启动画

	private Drawable stopDrawable; // 停止引擎图标

	// 绘制异常信息
	private Paint textPaint;
	private Paint highlightPaint;

	private boolean purifyStopped = false;

	private float centerX, centerY;
	private float density;

	private float radius;

	/**
	 * The value is in dp and becomes pixels in init. For example, at density 3 it is 120 pixels.
	 */
	private float iconSize = 40;

	BallState ballState;

	private boolean purifyPressed = false;
	private boolean ballPressed = false; // 魔球被按下
	/**
	 * These are the bounds of the "open" button, reused across frames and filled by setBallRect.
	 */
	RectF ballRect;
	/**
	 * This is the button width, 1.12 times the radius. resetBallState uses it to rebuild the
	 * button.
	 */
	float diameter;
	float cornerRadius;

	/**
	 * The strings are read once at construction. reloadTexts reads them again.
	 */
	private String stopText = AppContext.getResources().getString(StringRes.setting_pure_engine_is_stoped);
	private String openText = AppContext.getResources().getString(StringRes.permission_btn_open);

	private ProcessCallback particleCallback;
	/**
	 * When this is null, releasing a ball press posts nothing.
	 */
	EffectController particleListener;
	private ValueAnimator movingAnimator = null; // 魔球显示

	private boolean drawBall = true;

	public MagicBallView(Context context) {
		this(context, null, 0);
	}

	public MagicBallView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MagicBallView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		particleCallback = new BallCallback(this);
		init(context);
	}

	private void init(Context context) {
		density = AppContext.getResources().getDisplayMetrics().density;
		iconSize *= density;

		ballState = new BallState(this);

		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTextAlign(Paint.Align.CENTER);

		highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		highlightPaint.setColor(BLUE);
		highlightPaint.setStyle(Paint.Style.FILL);
		highlightPaint.setTextAlign(Paint.Align.CENTER);

		stopDrawable = AppContext.getResources().getDrawable(DrawableIds.lock_purify_stop);

		ballRect = new RectF();

		// The press animator runs 0 to 1 in 150 ms. Its progress is written by
		// PressUpdateListener, given this view.
		movingAnimator = LayerAnimators.createVisibilityAnimator(this, true, null);

		pressAnimator = ValueAnimator.ofFloat(0f, 1f);
		pressAnimator.setInterpolator(new LinearInterpolator());
		pressAnimator.setDuration(150L);
		pressAnimator.addUpdateListener(new PressUpdateListener(this));
		pressAnimator.addListener(new PressAnimatorListener(this));

		setMagicBallMoving(true);
	}

	public void setMagicBallMoving(boolean moving) {
		boolean isRunning = movingAnimator.isStarted() || movingAnimator.isRunning();
		if (moving && !isRunning) {
			movingAnimator.start();
		} else if (!moving && isRunning) {
			movingAnimator.cancel();
		}

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// 更新尺寸
		updateSize(getWidth(), getHeight());
		// MagicBallLayer setup is tied to this view's size changes.
		MagicBallLayer.getInstance().setup(getContext(), getWidth(), getHeight());

		if (movingAnimator != null) {
			// Unlike setMagicBallMoving, this starts the animator without checking whether it
			// already runs or whether moving was turned off.
			movingAnimator.start();
		}
	}

	private void updateSize(int width, int height) {
		// For example, 1000x800 gives a radius of min(290, 376) = 290. That gives a text size of
		// about 48.3, a highlight size of about 46.1, a button of about 324.8 by 100.7 and a
		// corner radius of about 50.3.
		radius = Math.min(width * 0.29f, height * 0.47f);
		centerX = width / 2f;
		centerY = height / 2f;

		float baseTextSize = radius * 0.7f;
		textPaint.setTextSize(radius / 6f);
		highlightPaint.setTextSize(baseTextSize / 4.4f);

		diameter = radius * 0.56f * 2;
		float buttonHeight = diameter * 0.31f;
		setBallRect(ballRect, diameter, buttonHeight);
		cornerRadius = buttonHeight / 2;

		if (particleBall != null) {
			particleBall.prepare(getContext(), radius, particleCallback);
		}

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int save = canvas.save();
		// The scale is about the centre, from 1 to 1.06. For example, a pressProgress of 0.5 gives
		// 1.03.
		canvas.scale(1 + 0.06f * ballState.pressProgress, 1 + 0.06f * ballState.pressProgress, centerX, centerY);

		if (drawBall) {
			MagicBallLayer.getInstance().drawBalls(canvas, true);
		}

		// drawStopState draws only when stopped, and drawParticles only when not stopped, so one
		// frame shows just one of the two.
		drawStopState(canvas);
		drawParticles(canvas);

		canvas.restoreToCount(save);

		// The ripple is drawn after the restore, so the press scale does not enlarge it.
		if (drawBall) {
			MagicBallLayer.getInstance().drawRipple(canvas);
		}
	}

	public void setDrawMagicBall(boolean drawBall) {
		// This does not invalidate, so the change shows only at the next redraw.
		this.drawBall = drawBall;
	}

	public float smoothStep(float x) {
		// This is the smoothstep curve. For example, x = 0.25 gives 0.15625 and x = 0.5 gives 0.5.
		return x * x * (3 - 2 * x);
	}

	private void drawStopState(Canvas canvas) {
		if (purifyStopped) {

			float progress = ballState.stopProgress;
			if (progress < 1) {
				// For example, progress 0.5 gives alpha 78 and moves the text left by one radius.
				// A negative progress keeps the full alpha of 156.
				int alpha = (progress >= 0) ? (int) (156 * (1 - progress)) : 156;
				highlightPaint.setAlpha(alpha);

				float x = centerX - 2 * radius * progress;
				// Moving the baseline down by a fifth of the text size roughly centres the glyphs
				// on centerY.
				float y = centerY + highlightPaint.getTextSize() * 0.2f;
				drawWrappedText(canvas, highlightPaint, stopText, 0.95f * radius, x, y);

				if (stopDrawable != null) {
					// 绘制icon
					canvas.save();
					// The icon moves right as the text moves left, by the same 2 * radius *
					// progress.
					float iconTranslateX = centerX - iconSize / 2 + 2 * radius * progress;
					float iconTranslateY = centerY - iconSize / 2 - 0.48f * radius;
					canvas.translate(iconTranslateX, iconTranslateY);
					stopDrawable.setBounds(0, 0, (int) iconSize, (int) iconSize);
					stopDrawable.draw(canvas);
					canvas.restore();
				}

			}

			// The button is drawn at full alpha whatever the stop progress. Only the "open" text
			// takes openTextAlpha.
			textPaint.setAlpha(255);
			if (purifyPressed) {
				// When pressed, the button is a single light fill with no separate border.
				textPaint.setColor(0xffd3e8ff);
				textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
				canvas.drawRoundRect(ballRect, cornerRadius, cornerRadius, textPaint);

			} else {
				// When not pressed, the button gets a near-white fill, then a 2 dp blue outline.
				// The style is reset to FILL afterwards.
				textPaint.setColor(0xfff6fbff);
				textPaint.setStyle(Paint.Style.FILL);
				canvas.drawRoundRect(ballRect, cornerRadius, cornerRadius, textPaint);
				textPaint.setColor(BLUE);
				textPaint.setStrokeWidth(2 * density);
				textPaint.setStyle(Paint.Style.STROKE);
				canvas.drawRoundRect(ballRect, cornerRadius, cornerRadius, textPaint);
				textPaint.setStyle(Paint.Style.FILL);
			}
			textPaint.setColor(BLUE);
			// The stroke width is reset so the next pressed frame's FILL_AND_STROKE does not carry
			// over the 2 dp outline.
			textPaint.setStrokeWidth(0);
			textPaint.setAlpha(ballState.openTextAlpha);
			canvas.drawText(
					openText,
					ballRect.centerX(),
					ballRect.centerY() + textPaint.getTextSize() * 0.3f,
					textPaint);
		}
	}

	public void reloadTexts() {
		// This does not invalidate, so the new texts appear at the next redraw.
		stopText = AppContext.getResources().getString(StringRes.setting_pure_engine_is_stoped);
		openText = AppContext.getResources().getString(StringRes.permission_btn_open);
	}

	private void drawParticles(Canvas canvas) {
		if (!purifyStopped && particleBall != null) {
			int save = canvas.save();
			// The canvas origin moves to the top-left of the ball's bounding square. (radius,
			// radius) is then the ball's centre, used as the scale pivot.
			canvas.translate(centerX - radius, centerY - radius);

			if (ballState.scaleEnabled) {
				canvas.scale(ballState.particleScale, ballState.particleScale, radius, radius);
			}

			particleBall.draw(canvas);
			canvas.restoreToCount(save);
		}
	}

	final void setBallRect(RectF r, float w, float h) {
		if (r != null) {
			// The button is centred horizontally. Its vertical middle sits 0.4 radius below the
			// ball's centre. For example, centre (500, 400), radius 290 and 324.8x100.7 give left
			// 337.6 and top about 465.7.
			float left = centerX - w / 2;
			float top = centerY + radius * 0.4f - h / 2;
			r.set(left, top, left + w, top + h);
		}
	}

	private void drawWrappedText(Canvas canvas, Paint paint, String text, float maxTextWidth, float x, float y) {
		float measureText = paint.measureText(text);
		// When the text is too wide, it splits after the first whitespace-separated token. The
		// second line keeps the rest, including the separating space. For example, "Engine is
		// stopped" becomes "Engine" and " is stopped".
		if (measureText > maxTextWidth) {
			String line1, line2;
			String[] tokens = text.split("\\s");
			if (tokens.length > 0) {
				line1 = tokens[0];
				line2 = text.substring(line1.length(), text.length());
			} else {
				line1 = text.substring(0, text.length() / 2);
				line2 = text.substring(text.length() / 2, text.length());
			}

			// The two lines sit 0.6 text sizes above and 0.5 below the given baseline.
			canvas.drawText(line1, x, y - paint.getTextSize() * 0.6f, paint);
			canvas.drawText(line2, x, y + paint.getTextSize() * 0.5f, paint);
		} else {
			canvas.drawText(text, x, y, paint);
		}
	}

	/**
	 * 启动净化动画
	 */
	public void playPurifyAnim() {
		Logger.log("_MagicBallView", "openPurifyAnim");
		// The animator and its listeners are built once. It runs 0 to 2 over 550 ms. Calling start
		// again while it runs restarts it.
		if (purifyAnimator == null) {
			purifyAnimator = ValueAnimator.ofFloat(0, 2f);
			purifyAnimator.setDuration(550);
			purifyAnimator.setInterpolator(new LinearInterpolator());
			purifyAnimator.addUpdateListener(new PurifyUpdateListener(this));
			purifyAnimator.addListener(new PurifyAnimatorListener(this));
		}

		purifyAnimator.start();
	}

	private void resetBallState() {
		// This restores the opaque "open" text, the stop progress and the button rectangle at the
		// size updateSize computes.
		ballState.openTextAlpha = 255;
		ballState.stopProgress = 0;
		float width = diameter;
		float height = diameter * 0.31f;
		setBallRect(ballRect, width, height);
		cornerRadius = height / 2;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();

		int x = (int) event.getX();
		int y = (int) event.getY();
		boolean consume = true;
		// On DOWN, a stopped view responds only inside the button, and a running view responds
		// only inside the ball circle. Any other touch is passed to super.
		if (action == MotionEvent.ACTION_DOWN) {
			if (purifyStopped && ballRect.contains(x, y)) {
				purifyPressed = true;
				invalidate();
			} else if (!purifyStopped && isInsideBall(x, y)) {
				ballPressed = true;
				invalidate();
				startPressAnimation();
			} else {
				consume = false;
			}
		} else if (action == MotionEvent.ACTION_MOVE) {
			// On MOVE, leaving the pressed area clears the press. A move that stays inside falls
			// to the else branch and goes to super.
			if (purifyStopped && !ballRect.contains(x, y)) {
				purifyPressed = false;
				invalidate();
			} else if (!purifyStopped && !isInsideBall(x, y)) {
				ballPressed = false;
				// true means the finger left the ball. settleAnimation records this as
				// pressCancelled = false if the press animator is still running.
				settleAnimation(true);
				invalidate();

			} else {
				consume = false;
			}

		} else if (action == MotionEvent.ACTION_CANCEL) {
			// false makes settleAnimation mark a running press animation as cancelled, or reverse
			// or zero a finished one.
			settleAnimation(false);
			if (purifyPressed) {
				purifyPressed = false;
				invalidate();
			}

			if (ballPressed) {
				ballPressed = false;
				invalidate();
			}
			consume = false;

		} else if (action == MotionEvent.ACTION_UP) {
			settleAnimation(false);
			consume = false;
			if (purifyPressed) {
				purifyPressed = false;
				invalidate();

				// Only a release inside the button starts the purify animation, and that branch
				// returns at once.
				if (ballRect.contains(x, y)) {
					playPurifyAnim();
					return true;
				}
			}
			if (ballPressed) {
				ballPressed = false;
				invalidate();

				if (particleListener != null) {
					// The open action runs 200 ms later rather than inside this touch event.
					postDelayed(new OpenRunnable(this), 200);
				}
				consume = true;
			}
		} else {
			consume = false;
		}

		return consume ? true : super.onTouchEvent(event);
	}

	ValueAnimator pressAnimator;
	boolean reversing = false;
	boolean pressCancelled = false;

	private void startPressAnimation() {
		// The animator starts only when it is idle and the press is not already complete.
		// reversing is set true for this forward run.
		if (!pressAnimator.isRunning() && ballState.pressProgress != 1) {
			reversing = true;
			pressCancelled = false;
			pressAnimator.start();
		}
	}

	private void settleAnimation(boolean cancelled) {
		// If the animator is mid-run, only pressCancelled is recorded: true from UP or CANCEL,
		// false from a move out of the ball. A completed press is reversed back towards 0.
		// Otherwise the progress drops straight to 0.
		if (pressAnimator.isRunning()) {
			if (!cancelled) {
				pressCancelled = true;
			} else {
				pressCancelled = false;
			}
		} else if (ballState.pressProgress == 1) {
			reversing = false;
			pressAnimator.reverse();
		} else {
			ballState.pressProgress = 0;
		}
	}

	private boolean isInsideBall(int x, int y) {
		// Comparing squared distances avoids a square root. The test is strict, so the edge is
		// outside. For example, centre (500, 400) and radius 290 put (700, 600) inside, since
		// 80000 < 84100.
		return (x - centerX) * (x - centerX)
				+ (y - centerY) * (y - centerY) < radius * radius;
	}

	// ==========================================
	// 净化状态控制
	// ==========================================

	// 获取当前净化状态
	public boolean getPurifyState() {
		Logger.log("_MagicBallView", "getPurifyState | mStopPurify = " + purifyStopped);
		return purifyStopped;
	}

	// 停止净化
	public void stopPurify() {
		Logger.log("_MagicBallView", "closePurify");
		// The state flips at once. The stop message's position and fade then come from
		// ballState.stopProgress.
		purifyStopped = true;
		invalidate();
	}

	// 启动净化
	public void openPurify(Runnable callback) {
		Logger.log("_MagicBallView", "openPurify");
		// 重置水滴绘制状态
		if (purifyStopped) {
			purifyStopped = false;
			resetBallState();
		}

		if (openAnimator == null) {
			openAnimator = ValueAnimator.ofFloat(0, 1f);
			openAnimator.setDuration(500);
			openAnimator.setInterpolator(new OvershootInterpolator());
			openAnimator.addUpdateListener(new OpenUpdateListener(this));
		}

		// Each call adds another listener carrying its callback to the reused animator. Listeners
		// from earlier calls stay attached.
		openAnimator.addListener(new OpenAnimatorListener(this, callback));
		openAnimator.start();
	}

	// ========================================================
	// 粒子球绘制相关
	// ========================================================

	// 设置粒子球视觉元素
	public void setIParticleBall(EffectRenderer particleBall) {
		Logger.log("_MagicBallView", "setIParticleBall");
		this.particleBall = particleBall;
		// Before the first size change, the renderer is prepared with a radius of 0. onSizeChanged
		// prepares it again with the real radius.
		this.particleBall.prepare(getContext(), radius, particleCallback);
	}

	public void setIParticleListener(EffectController particleListener) {
		this.particleListener = particleListener;
	}

	public void destroy() {
		// This resets the shared layer, stops the moving animator and strips its listeners.
		// Calling setMagicBallMoving(true) afterwards would start an animator that has no
		// listeners.
		MagicBallLayer.getInstance().reset();
		setMagicBallMoving(false);
		if (null != movingAnimator) {
			movingAnimator.removeAllUpdateListeners();
			movingAnimator.removeAllListeners();
			movingAnimator.cancel();
		}
	}
}
