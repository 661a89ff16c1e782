/*
 * Custom view that draws a round button with a lightning icon, plus a rounded bar with a "+N%"
 * label beside it whenever promotePercent is above zero. Every size derives from one unit, a
 * quarter of the view height, set in onSizeChanged. A repeating pulse animator, a short press
 * animator and the one-off animator from setPromoteValue each feed frames to a listener class that
 * is given this view. Touches inside the left area drive the press animation, and a lift that
 * stayed inside posts a runnable 310 ms later.
 */
package com.solviren.master.main.ui.page.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import android.animation.ValueAnimator;
import com.solviren.common.utils.pm.AppContext;
import com.kingstudio.purify.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class PowerEnterIcon extends View {
    private Paint greenPaint;
    private Paint grayPaint;
    private Paint textPaint;
    private Drawable lightningIcon;
    private ValueAnimator pulseAnimator;
    ValueAnimator pressAnimator;
    private RectF touchArea;
    private RectF barRect;
    PowerIconCallback touchListener;
    float outerSize;
    float innerRadius;
    float iconSize;
    private float barHeight;
    private float barRadius;
    private float barStretch;
    private float textX;
    private float pulseAmplitude;
    float pressProgress;
    int promoteValue = 0;
    int previousPercent = 0;
    int promotePercent = 0;
    private boolean touchInside = false;
    AtomicBoolean pressed = new AtomicBoolean(false);
    AtomicBoolean releasePending = new AtomicBoolean(false);
    private float density;
    float width;
    float unit;
    float height;

    public PowerEnterIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PowerEnterIcon(Context context) {
        this(context, null);
    }

    public PowerEnterIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        density = AppContext.getResources().getDisplayMetrics().density;
        touchArea = new RectF();
        greenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        greenPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        greenPaint.setColor(0xff009588);

        barRect = new RectF();
        grayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        grayPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        grayPaint.setColor(0xffaddcda);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xff009588);
        lightningIcon = AppContext.getResources().getDrawable(R.drawable.power_enter_icon_lightning);

        // Runs 0 to 2 each second and repeats without end (-1 is ValueAnimator.INFINITE); started
        // here, and again on attach if it is not already started.
        pulseAnimator = ValueAnimator.ofFloat(0f, 2f);
        pulseAnimator.setDuration(1000);
        pulseAnimator.setInterpolator(new LinearInterpolator());
        pulseAnimator.setRepeatCount(-1);
        pulseAnimator.addUpdateListener(new PowerIconPulseListener(this));
        pulseAnimator.start();

        // Runs 0 to 1 over 150 ms; startPress plays it forward with an overshoot and stopPress
        // reverses it linearly.
        pressAnimator = ValueAnimator.ofFloat(0f, 1f);
        pressAnimator.setDuration(150);
        pressAnimator.setInterpolator(new OvershootInterpolator());
        pressAnimator.addUpdateListener(new PowerIconAlphaListener(this));
        pressAnimator.addListener(new PowerIconReverseListener(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!pulseAnimator.isStarted()) {
            pulseAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        pulseAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();
        // Example: height 80 gives unit 20, a touch area 120 wide and 80 tall, inner radius 20,
        // icon 31, bar height 38.8, bar radius 19.4, bar stretch 93.12, text size 22 and pulse
        // amplitude 4.
        unit = height * 0.25f;
        touchArea.set(0, 0, unit * 6, height);

        innerRadius = unit;
        iconSize = outerSize = unit * 1.55f;
        barHeight = unit * 0.97f * 2;
        barRadius = barHeight * 0.5f;
        barStretch = barHeight * 2.4f;
        textPaint.setTextSize(unit * 1.1f);
        updateBar(0);
        pulseAmplitude = unit * 0.2f;
    }

    void updateBar(float ratio) {
        // The - unit + unit cancels, so top is height/2 - barHeight/2 and the bar is vertically
        // centered; left reuses top. With height 80 and unit 20, top = left = 40 - 19.4 = 20.6,
        // and ratio 1 gives right = 20.6 + 19.4 + 93.12 = 133.12.
        float top = height / 2 - unit + unit - barHeight / 2;
        float left = top;
        float right = left + barRadius + barStretch * ratio;
        float bottom = top + barHeight;
        barRect.set(left, top, right, bottom);

        // The label x is the midpoint between height/2 + unit and the bar end scaled by ratio; at
        // ratio 1 with the example sizes that is 60 + (133.12 - 60) / 2 = 96.56.
        float textHalfStartX = height / 2 + unit;
        float textHalfEndX = left + (barRadius + barStretch) * ratio;
        float halfLen = (textHalfEndX - textHalfStartX) / 2;
        textX = textHalfStartX + halfLen;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bar and label are skipped while promotePercent is 0, leaving only the circle and icon.
        if (promotePercent > 0) {
            canvas.drawRoundRect(barRect, barHeight / 2, barHeight / 2, grayPaint);
            canvas.drawText("+" + promotePercent + "%", textX, height / 2 + textPaint.getTextSize() * 0.35f, textPaint);
        }

        // The circle grows from innerRadius by pulseAmplitude scaled by pressProgress; with the
        // example sizes and progress 1 the radius is 20 + 4 = 24.
        canvas.drawCircle(height / 2, height / 2, innerRadius + pulseAmplitude * pressProgress, greenPaint);

        float offset = (height - iconSize) / 2;
        lightningIcon.setBounds((int) offset, (int) offset, (int) (offset + iconSize), (int) (offset + iconSize));
        lightningIcon.draw(canvas);
    }

    public void setPromoteValue(int val) {
        boolean applyInverse = false;

        // Passing the current value again does nothing; otherwise the old percent is kept in
        // previousPercent and a 500 ms animator starts after a 500 ms delay.
        if (promoteValue != val) {
            promoteValue = val;
            previousPercent = promotePercent;
            // applyDirect marks the bar appearing (0 to a positive value) and applyInverse marks
            // it vanishing (positive to 0); a change between two positive values sets neither.
            boolean applyDirect = promotePercent == 0 && val > 0;
            if (promotePercent > 0 && val == 0) {
                applyInverse = true;
            }

            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
            valueAnimator.setDuration(500);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.setStartDelay(500);
            valueAnimator.addUpdateListener(new PowerIconSizeListener(this, applyDirect, applyInverse));
            valueAnimator.start();
        }
    }

    public void setITouchEnter(PowerIconCallback listener) {
        this.touchListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchListener == null) {
            return super.onTouchEvent(event);
        }

        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (touchArea.contains(x, y)) {
                    touchInside = true;
                    startPress();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Sliding out cancels the press and clears touchInside, so the later ACTION_UP
                // posts nothing.
                if (!touchArea.contains(x, y)) {
                    touchInside = false;
                    stopPress(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                stopPress(false);
                if (touchInside) {
                    touchInside = false;
                    postDelayed(new PowerIconEndRunnable(this), 310);
                }
                return true;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void startPress() {
        // Does nothing when already fully pressed or while the press animation is running.
        if (pressProgress != 1.0f) {
            if (!pressAnimator.isRunning()) {
                pressed.set(true);
                releasePending.set(false);
                pressAnimator.setInterpolator(new OvershootInterpolator());
                pressAnimator.start();
            }
        }
    }

    private void stopPress(boolean isCancel) {
        if (pressAnimator.isRunning()) {
            // While the press animation still runs, the release is only recorded in
            // releasePending: true for a lift, false for a cancel.
            releasePending.set(!isCancel ? true : false);
        } else {
            if (pressProgress != 0) {
                // A fully pressed state is reversed linearly; a partial progress with no animator
                // running is snapped straight to 0.
                if (pressProgress == 1.0f) {
                    pressed.set(false);
                    pressAnimator.setInterpolator(new LinearInterpolator());
                    pressAnimator.reverse();
                } else {
                    pressProgress = 0f;
                }
            }
        }
    }
}
