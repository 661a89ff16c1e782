package com.solviren.kingmaster.toolbox.accessibility.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The kill progress shown over the screen while apps are stopped through accessibility: a ring
 * filled by the share of apps stopped so far, the count and the memory score, a spinning arc
 * while the kill runs, and a cancel mark in the top right corner.
 */
public class PurifyingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private FloatCancelListener cancelListener;
    private ValueAnimator spinAnimator;
    private float spin;
    int total;
    int killed;
    float score;
    boolean showScore;

    public PurifyingView(Context context) {
        this(context, null);
    }

    public PurifyingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnCancelClickListener(FloatCancelListener listener) {
        cancelListener = listener;
    }

    /** The number of apps to stop, the score they stand for, and whether the score shows. */
    public void setProgress(int total, float score, boolean showScore) {
        this.total = total;
        this.killed = 0;
        this.score = score;
        this.showScore = showScore;
        invalidate();
    }

    /** The number of apps stopped so far. */
    public void updateProgress(int killed) {
        this.killed = Math.max(0, Math.min(killed, total));
        invalidate();
    }

    public void startPurify() {
        if (spinAnimator == null) {
            spinAnimator = ValueAnimator.ofFloat(0f, 360f);
            spinAnimator.setDuration(1200L);
            spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
            spinAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    spin = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        if (!spinAnimator.isRunning()) {
            spinAnimator.start();
        }
    }

    /** Stops the spin, shows every app as stopped, then runs next. */
    public void finishPurify(Runnable next) {
        if (spinAnimator != null) {
            spinAnimator.cancel();
        }
        killed = total;
        invalidate();
        if (next != null) {
            next.run();
        }
    }

    private float cancelSize() {
        return 48 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(getWidth(), getHeight()) / 4f;
        ring.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6 * density);
        paint.setColor(0x55ffffff);
        canvas.drawOval(ring, paint);
        paint.setColor(Color.WHITE);
        canvas.drawArc(ring, -90f, total > 0 ? 360f * killed / total : 0f, false, paint);
        if (spinAnimator != null && spinAnimator.isRunning()) {
            paint.setColor(0xff2b9af3);
            canvas.drawArc(ring, spin, 40f, false, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(28 * density);
        canvas.drawText(killed + "/" + total, cx, cy + 10 * density, paint);
        if (showScore) {
            paint.setTextSize(14 * density);
            canvas.drawText(String.valueOf((int) score), cx, cy + r + 24 * density, paint);
        }
        float c = cancelSize();
        paint.setStrokeWidth(2 * density);
        canvas.drawLine(getWidth() - c * 0.7f, c * 0.3f, getWidth() - c * 0.3f, c * 0.7f, paint);
        canvas.drawLine(getWidth() - c * 0.3f, c * 0.3f, getWidth() - c * 0.7f, c * 0.7f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && cancelListener != null
                && event.getX() >= getWidth() - cancelSize() && event.getY() <= cancelSize()) {
            cancelListener.onCancelClick();
        }
        return true;
    }
}
