package com.solviren.common.uilib.cricularprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/** Busy indicator: an arc that turns round once a second while the view is shown. */
public class CircularProgressView extends View
{
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CircularProgressView(Context context)
    {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFF2089FC);
    }

    /** Starts the turning (it also turns whenever the view is drawn while shown). */
    public void startAnimation()
    {
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 12f);
        paint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        float start = (SystemClock.uptimeMillis() % 1000L) * 360f / 1000f;
        canvas.drawArc(bounds, start, 270f, false, paint);
        if (getVisibility() == VISIBLE)
            postInvalidateOnAnimation();
    }
}
