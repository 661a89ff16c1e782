/*
 * Circular progress ring with a centred percentage label, drawn directly onto the canvas in
 * dispatchDraw. Progress runs 0 to 100 and maps to a clockwise arc starting at twelve o'clock.
 * setProgress redraws at once, while setProgressWithAnimation records the start value, delta and
 * target and runs a shared ValueAnimator driven by the listener classes it registers. onLayout
 * must run before drawing, since it fixes the radius and arc bounds that both drawing steps use.
 */
package com.solviren.master.main.ui.page.layer.mode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import android.animation.ValueAnimator;
import com.solviren.common.utils.pm.AppContext;
import com.kingstudio.purify.R;

public class KmModeProgressView extends FrameLayout {
    private Paint paint;

    private RectF arcRect;

    private int radius;

    private int selectedColor;
    private int bgColor;
    private int titleColor;

    private static final float numberTextSize = AppContext.getResources().getDimension(R.dimen.mode_progress_number_text_size);
    private static final float percentTextSize = AppContext.getResources().getDimension(R.dimen.mode_progress_percent_text_size);

    private final int arcStrokeWidth = 8;
    private final int textStrokeWidth = 4;

    float progress = 0;

    /**
     * startProgress and progressDelta are package-private, so the listener classes in this package
     * can read them; the sign of progressDelta also picks the label clamping in drawLabel.
     */
    float startProgress;
    float progressDelta;
    private float targetProgress = 0;

    private ValueAnimator progressAnimator;

    public KmModeProgressView(Context context) {
        this(context, null);
    }

    public KmModeProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KmModeProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        arcRect = new RectF();
        selectedColor = AppContext.getResources().getColor(R.color.mode_battery_selected_progress_color);
        bgColor = AppContext.getResources().getColor(R.color.mode_battery_progress_bg_color);
        titleColor = AppContext.getResources().getColor(R.color.mode_battery_title_color);
        paint.setAntiAlias(true);
        setWillNotDraw(false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The ring fits a square of side 2*radius, and the arc bounds are inset by half the stroke
        // so the 8-pixel stroke stays inside it, e.g. a 200x240 view gives radius 100 and bounds 4
        // to 196.
        radius = Math.min(getWidth(), getHeight()) / 2;
        arcRect.left = arcStrokeWidth / 2;
        arcRect.top = arcStrokeWidth / 2;
        arcRect.right = radius * 2 - arcStrokeWidth / 2;
        arcRect.bottom = radius * 2 - arcStrokeWidth / 2;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Shifting down by half the spare height centres the square vertically: height 240 with
        // radius 100 gives a 20-pixel shift.
        int diff = getHeight() - radius * 2;
        int saveCount = canvas.save();
        canvas.translate(0, diff / 2);

        drawRing(canvas);
        drawLabel(canvas);

        canvas.restoreToCount(saveCount);
    }

    private void drawRing(Canvas canvas) {
        paint.setStrokeWidth(arcStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(bgColor);
        canvas.drawArc(arcRect, -90, 360, false, paint);

        paint.setColor(selectedColor);
        // Drawn over the full background circle, so progress 25 colours 90 degrees clockwise from
        // the top.
        canvas.drawArc(arcRect, -90, 360 * (progress / 100), false, paint);
    }

    private void drawLabel(Canvas canvas) {
        paint.setStrokeWidth(textStrokeWidth);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(titleColor);

        paint.setTextSize(numberTextSize);
        int basicTextWidth = Math.max(10, (int) progress);
        // The shown number is at least 10 and never passes the target in the direction of travel:
        // rising toward 80, a progress of 85 still shows 80; falling, the larger of the two is
        // shown.
        int showProgress = progressDelta > 0 ? (int) Math.min(basicTextWidth, targetProgress) : (int) Math.max(basicTextWidth, targetProgress);
        String numberText = String.valueOf(showProgress);
        int textWidth = (int) paint.measureText(numberText, 0, numberText.length());
        float x = 0;
        float y = 0;
        if (!TextUtils.isEmpty(numberText)) {
            // x centres the number on the ring, and adding a third of the text size to the centre
            // line puts the baseline roughly mid-ring.
            x = (radius * 2) / 2 - textWidth / 2;
            y = radius + numberTextSize / 3;
            canvas.drawText(numberText, x, y, paint);
        }

        paint.setTextSize(percentTextSize);
        String percentText = "+";
        int percentTextWidth = (int) paint.measureText(percentText, 0, percentText.length());
        // The plus sign sits just left of the number and the percent sign just right of it, both
        // at the smaller size, placed using the number's width measured at the larger size.
        float percentX = x - percentTextWidth;
        canvas.drawText(percentText, percentX, y, paint);
        canvas.drawText("%", percentX + percentTextWidth + textWidth, y, paint);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressWithAnimation(int progress) {
        this.targetProgress = progress;
        progressDelta = progress - this.progress;
        startProgress = this.progress;
        if (progressAnimator == null) {
            // Created once and reused, so the listeners are attached only once; its values rise to
            // 1.25 and settle back to 1.0.
            progressAnimator = ValueAnimator.ofFloat(0, 1.25f, 1.0f);
            progressAnimator.setInterpolator(new DecelerateInterpolator());
            progressAnimator.addUpdateListener(new ProgressAnimatorUpdateListener(this));
            progressAnimator.addListener(new ProgressAnimListener(this));
        }
        // Duration is 40 ms per unit of change, e.g. 30 to 80 takes 2000 ms; an unchanged value
        // gives zero duration.
        progressAnimator.setDuration((long) (40 * Math.abs(progressDelta)));

        progressAnimator.start();
    }


}
