package com.solviren.master.trash;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image of the result page with a ring drawn over it, growing from a start angle by a sweep.
 */
public class SweepImageView extends ImageView {
    final Path arcPath = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SweepImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(0xff2f80ed);
    }

    /** Sweeps the ring; offset moves it from the view's own bounds. */
    public void startSweep(PointF offset, float startAngle, float sweepAngle) {
        RectF bounds = new RectF(paint.getStrokeWidth(), paint.getStrokeWidth(),
                getWidth() - paint.getStrokeWidth(), getHeight() - paint.getStrokeWidth());
        bounds.offset(offset.x, offset.y);
        arcPath.reset();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, sweepAngle);
        animator.setDuration(800L);
        animator.addUpdateListener(new SweepArcAnimatorListener(this, bounds, startAngle));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(arcPath, paint);
    }
}
