/*
 * Draws an animated circular gauge for a memory clean: a rotating ring arc, a pulsing filled ball,
 * a fainter arc that completes the circle on a smaller radius, optional particles, and count and
 * label text with a tappable hint line below. Geometry comes from the view width in updateLayout
 * on each size change. All moving values live in one BallState that reset, startAnimation and the
 * animator listeners write and onDraw reads. Callers reset and then call startAnimation to run the
 * enter animator; startCompletion attaches a listener carrying a Runnable to the exit animator and
 * starts it. Touches get custom handling only once a CancelClickListener is set.
 */
package com.bridera.lockersuit.ui;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class OneKeyClearBallView extends View {
    long startTime;
    private float density = 0.0F;
    private Paint ringPaint = null;
    private Paint fillPaint = null;
    private Paint outlinePaint = null;
    private Paint textPaint = null;
    private Paint hintPaint = null;
    /**
     * Packed ARGB ints in the form Paint.setColor takes; onDraw uses HINT_PRESSED_COLOR instead of
     * HINT_COLOR while a press is held in the hint band.
     */
    private final int TEXT_COLOR = -1;
    private final int HINT_COLOR = -2143253797;
    private final int HINT_PRESSED_COLOR = -12547365;
    private final int RING_COLOR = -14644740;
    private final int RING_SHRINK_COLOR = -1862270977;
    /**
     * setCount adds a leading zero below 10 except for zero itself: 7 becomes "07", 12 stays "12",
     * 0 becomes "0".
     */
    private String countText = "00";
    private int viewWidth = 0;
    private int viewHeight = 0;
    boolean isDone = false;
    float ballDiameter = 0.0F;
    float centerX = 0.0F;
    float centerY = 0.0F;
    /**
     * Bounds of the ring arc (1.1 times the ball), the faint arc (0.82 of that) and the touch band
     * under the ball, all rebuilt on each size change.
     */
    private RectF outerRect = null;
    RectF innerRect = null;
    private RectF shrunkRect = null;
    private RectF touchRect = null;
    private float textBaseY = 0.0F;
    /**
     * updatePulse moves state.pulseOffset between 0 and about pulseMax by pulseStep per call, and
     * that offset is added to the ball radius.
     */
    private float pulseMax = 0.0F;
    private float pulseStep = 0.0F;
    private float strokeWidth = 0.0F;
    ValueAnimator spinAnimator = null;
    private ValueAnimator enterAnimator = null;
    private ValueAnimator exitAnimator = null;
    boolean showBall = true;
    private boolean showText = false;
    private CancelClickListener cancelListener = null;
    private boolean pressed = false;
    /**
     * Shared animation state: written by reset, startAnimation and the listeners given this view,
     * and read on every onDraw.
     */
    BallState state = null;
    RectF sectorRect = null;
    float angleStep = 0.0F;

    public OneKeyClearBallView(Context context) {
        super(context);
        init(context);
    }

    public OneKeyClearBallView(Context context, AttributeSet atts) {
        super(context, atts);
        init(context);
    }

    public OneKeyClearBallView(Context context, AttributeSet atts, int defStyle) {
        super(context, atts, defStyle);
        init(context);
    }

    private void init(Context context) {
        Resources res = context.getResources();
        this.density = res.getDisplayMetrics().density;
        // Sizes scale with screen density; at density 2.0 the pulse peaks near 3.2 px in 0.16 px
        // steps and strokes are 4 px wide.
        this.pulseMax = (1.6F * this.density);
        this.pulseStep = (0.08F * this.density);
        this.strokeWidth = (2.0F * this.density);
        this.ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.ringPaint.setStyle(Paint.Style.STROKE);
        this.ringPaint.setColor(RING_COLOR);
        this.ringPaint.setStrokeWidth(this.strokeWidth);
        this.outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.outlinePaint.setStyle(Paint.Style.STROKE);
        this.outlinePaint.setColor(RING_SHRINK_COLOR);
        this.outlinePaint.setStrokeWidth(this.strokeWidth * 0.7F);
        this.outlinePaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(TEXT_COLOR);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.hintPaint.setStyle(Paint.Style.FILL);
        this.hintPaint.setColor(HINT_COLOR);
        this.hintPaint.setTextAlign(Paint.Align.CENTER);
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(RING_COLOR);
        this.outerRect = new RectF();
        this.innerRect = new RectF();
        this.shrunkRect = new RectF();
        this.sectorRect = new RectF();
        this.touchRect = new RectF();
        this.state = new BallState(this);
        this.angleStep = 0.6944444F;
        // Five particles whose starting values are i * angleStep * 0.11: about 0, 0.076, 0.153,
        // 0.229 and 0.306.
        for (int i = 0; i < 5; i++) {
            this.state.particles.add(new Particle(this, i * this.angleStep * 0.11F));
        }
        // Runs linearly from 0 to 4 over 1600 ms after a 350 ms delay and repeats without end
        // (repeat count -1 is ValueAnimator.INFINITE).
        this.spinAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 4.0F});
        this.spinAnimator.setDuration(1600L);
        this.spinAnimator.setStartDelay(350L);
        this.spinAnimator.setRepeatCount(-1);
        this.spinAnimator.setInterpolator(new LinearInterpolator());
        this.spinAnimator.addUpdateListener(new SpinUpdateListener(this));
        this.enterAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        this.enterAnimator.setDuration(250L);
        this.enterAnimator.setStartDelay(10L);
        this.enterAnimator.setInterpolator(new LinearInterpolator());
        this.enterAnimator.addUpdateListener(new EnterUpdateListener(this));
        this.enterAnimator.addListener(new EnterEndListener(this));
        this.exitAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 7.0F});
        this.exitAnimator.setDuration(1500L);
        this.exitAnimator.setStartDelay(100L);
        this.exitAnimator.setInterpolator(new LinearInterpolator());
        this.exitAnimator.addUpdateListener(new ExitUpdateListener(this));
    }

    /**
     * Triangle wave: while growing it adds pulseStep until the offset reaches pulseMax and then
     * flips; while shrinking it subtracts until the offset is at or below zero and then flips. The
     * flipping call leaves the offset unchanged. The offset can pass either bound by less than one
     * step: from 0.16, with pulseMax 0.3 and step 0.16, it reaches 0.32 before flipping.
     */
    final void updatePulse() {
        if (this.state.pulseGrowing) {
            if (this.state.pulseOffset < this.pulseMax) {
                this.state.pulseOffset = (this.state.pulseOffset + this.pulseStep);
            } else {
                this.state.pulseGrowing = (!this.state.pulseGrowing);
            }
        } else if (this.state.pulseOffset > 0.0F) {
            this.state.pulseOffset = (this.state.pulseOffset - this.pulseStep);
        } else {
            this.state.pulseGrowing = (!this.state.pulseGrowing);
        }
    }

    /**
     * A sector scale of 1 makes sector-mode wedges 10 degrees wide; the text becomes visible, but
     * its alpha comes from state.textAlpha, which reset leaves at 0.
     */
    public void startAnimation() {
        this.state.sectorScale = 1.0F;
        this.showText = true;
        this.enterAnimator.start();
    }

    /**
     * Each call adds another CompletionListener to the same exit animator, and listeners from
     * earlier calls stay attached.
     */
    public void startCompletion(Runnable completion) {
        this.exitAnimator.addListener(new CompletionListener(this, completion));
        this.exitAnimator.start();
    }

    /**
     * Restores the starting look: ball mode, hidden text and outline, no sweep, no particles, and
     * an arc starting at 90 degrees. With pulseOffset 0 and pulseGrowing false, the first
     * updatePulse call only flips to growing.
     */
    public void reset() {
        this.spinAnimator.setRepeatCount(-1);
        this.isDone = false;
        this.showBall = true;
        this.showText = false;
        this.state.sectorScale = 0.0F;
        this.state.textAlpha = 0;
        this.state.outlineAlpha = 0;
        this.state.sweepAngle = 0.0F;
        this.state.particlesVisible = false;
        this.state.startAngle = 90.0F;
        this.state.rotation = 0.0F;
        this.state.arcStart = this.state.startAngle;
        this.state.pulseOffset = 0.0F;
        this.state.pulseGrowing = false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateLayout(w, h);
    }

    /**
     * Only the width sets the ball size; the height only centres it. For 380 x 600: diameter 200,
     * centre (190, 300), count text 60, hint 20, baseline 318. innerRect is (90, 200, 290, 400),
     * outerRect (80, 190, 300, 410) and shrunkRect about (99.8, 209.8, 280.2, 390.2). touchRect
     * spans the full width from y 420 to 500.
     */
    private void updateLayout(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
        this.ballDiameter = (this.viewWidth / 1.9F);
        this.centerX = (this.viewWidth / 2.0F);
        this.centerY = (this.viewHeight / 2.0F);
        this.textPaint.setTextSize(this.ballDiameter * 0.3F);
        this.hintPaint.setTextSize(this.ballDiameter * 0.1F);
        this.textBaseY = (this.centerY + this.textPaint.getTextSize() * 0.3F);

        float size = 1.0F * this.ballDiameter;
        this.innerRect.set((this.viewWidth - size) / 2.0F, (this.viewHeight - size) / 2.0F, (this.viewWidth + size) / 2.0F, (this.viewHeight + size) / 2.0F);

        size = this.ballDiameter * 1.1F;
        this.outerRect.set((this.viewWidth - size) / 2.0F, (this.viewHeight - size) / 2.0F, (this.viewWidth + size) / 2.0F, (this.viewHeight + size) / 2.0F);

        size = this.ballDiameter * 1.1F * 0.82F;
        this.shrunkRect.set((this.viewWidth - size) / 2.0F, (this.viewHeight - size) / 2.0F, (this.viewWidth + size) / 2.0F, (this.viewHeight + size) / 2.0F);

        // The band spans 0.6 to 1.0 diameters below the centre, so it holds the hint line that
        // onDraw draws at 0.8 diameters.
        this.touchRect.set(0.0F, this.centerY + 0.6F * this.ballDiameter, this.viewWidth, this.centerY + 1.0F * this.ballDiameter);
    }

    public void setCount(int count) {
        if (count == 0)
            this.countText = "0";
        else
            this.countText = ((count < 10 ? "0" : "") + count);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Sector mode: six wedges at 0, 60, ... 300 degrees, each 10 * sectorScale degrees wide
        // and filled to the centre of sectorRect.
        if (!this.showBall) {
            for (int i = 0; i < 6; i++) {
                float sweepA = 10.0F * this.state.sectorScale;
                canvas.drawArc(this.sectorRect, 60.0F * i, sweepA, true, this.fillPaint);
            }

        } else {
            // Ring, ball, faint arc and particles turn by state.rotation around the centre;
            // restore comes before the text so the labels stay upright.
            canvas.save();
            canvas.rotate(this.state.rotation, this.centerX, this.centerY);
            canvas.drawArc(this.outerRect, this.state.arcStart, this.state.sweepAngle, false, this.ringPaint);
            this.fillPaint.setColor(RING_COLOR);
            canvas.drawCircle(this.centerX, this.centerY, this.ballDiameter * 0.5F + this.state.pulseOffset, this.fillPaint);
            this.outlinePaint.setAlpha(this.state.outlineAlpha);
            // The faint arc starts where the main arc ends and covers the rest of the circle: with
            // arcStart 90 and sweep 120 it runs from 210 for 240 degrees.
            canvas.drawArc(this.shrunkRect, this.state.arcStart + this.state.sweepAngle, 360.0F - this.state.sweepAngle, false, this.outlinePaint);
            if (this.state.particlesVisible) {
                for (Particle particle : (ArrayList<Particle>) this.state.particles) {
                    if (!particle.visible)
                        continue;
                    canvas.drawCircle(particle.x, particle.y, this.strokeWidth, this.fillPaint);
                }

                this.fillPaint.setColor(-1862270977);
                for (Particle particle : (ArrayList<Particle>) this.state.fadedParticles) {
                    if (!particle.visible)
                        continue;
                    canvas.drawCircle(particle.x, particle.y, this.strokeWidth * 0.9F, this.fillPaint);
                }
            }

            canvas.restore();
        }
        if (this.showText) {
            this.textPaint.setAlpha(this.state.textAlpha);

            // The size is set again here because the label lines below shrink the same textPaint.
            // With diameter 200 the labels are 16 px, "Running Apps" sits 64 px above the count
            // baseline and "purifying" sits 40 px below it.
            this.textPaint.setTextSize(this.ballDiameter * 0.3F);
            canvas.drawText(this.countText, this.centerX, this.textBaseY, this.textPaint);
            this.textPaint.setTextSize(this.ballDiameter * 0.08F);
            canvas.drawText("Running Apps", this.centerX, this.textBaseY - 4.0F * this.textPaint.getTextSize(), this.textPaint);
            canvas.drawText("purifying", this.centerX, this.textBaseY + 2.5F * this.textPaint.getTextSize(), this.textPaint);
            this.hintPaint.setAlpha(this.state.textAlpha);
            this.hintPaint.setColor(this.pressed ? HINT_PRESSED_COLOR : HINT_COLOR);
            canvas.drawText("double kill", this.centerX, this.centerY + 0.8F * this.ballDiameter, this.hintPaint);
        }
    }

    public float easeOutQuad(float t) {
        return 1.0F -(1.0F - t)*(1.0F - t);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (this.cancelListener == null)
            return super.onTouchEvent(event);
        int x = (int) event.getX();
        int y = (int) event.getY();
        boolean ret = true;
        // A down inside the band starts a press and consumes the event; a down elsewhere clears
        // the press and goes on to the default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.touchRect.contains(x, y)) {
                this.pressed = true;
                invalidate();
                return ret;
            }
            this.pressed = false;

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Sliding out of the band ends the press and returns false; any other move redraws and
            // goes on to the default handling.
            if (this.pressed && !this.touchRect.contains(x, y)) {
                this.pressed = false;
                return false;
            }
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only a release inside the band, after a press that started there, fires
            // onCancelClick; the event is consumed and the hint is redrawn unpressed.
            if ((this.pressed) && (this.touchRect.contains(x, y))) {
                ret = true;
                if (this.cancelListener != null) {
                    this.cancelListener.onCancelClick();
                }
                this.pressed = false;
                invalidate();
                return ret;
            }
        }
        ret = super.onTouchEvent(event);
        return ret;
    }

    public void setOnCancelClickListener(CancelClickListener listener) {
        this.cancelListener = listener;
    }
}
