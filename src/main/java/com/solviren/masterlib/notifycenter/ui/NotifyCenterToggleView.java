package com.solviren.masterlib.notifycenter.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solviren.common.thread.BackgroundExecutor;

/**
 * The shade's strip: a small chevron that swings when touched, the handle that pulls the shade
 * down. When the shade comes fully open it tells the app (ACTION_NOTIFY_CENTER_EXPAND).
 */
public class NotifyCenterToggleView extends View implements OffsetListener {
    final Path arrowPath = new Path();
    final PointF startPoint = new PointF();
    final PointF peakPoint = new PointF();
    final PointF endPoint = new PointF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator swingAnimator;

    public NotifyCenterToggleView(Context context) {
        this(context, null);
    }

    public NotifyCenterToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setColor(0x80ffffff);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        NotifyCenterSuperLayout layout = NotifyCenterSuperLayout.getSelf();
        if (layout != null) {
            layout.addOffsetListener(this);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float half = h / 4f;
        startPoint.set(w / 2f - half, h / 2f - half / 2);
        peakPoint.set(w / 2f, h / 2f + half / 2);
        endPoint.set(w / 2f + half, h / 2f - half / 2);
        arrowPath.reset();
        arrowPath.moveTo(startPoint.x, startPoint.y);
        arrowPath.lineTo(peakPoint.x, peakPoint.y);
        arrowPath.lineTo(endPoint.x, endPoint.y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(arrowPath, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (swingAnimator == null) {
                swingAnimator = ValueAnimator.ofInt(0, (int) (getHeight() / 8f), 0);
                swingAnimator.setDuration(300);
                swingAnimator.addUpdateListener(new ToggleAnimatorUpdateListener(this));
            }
            swingAnimator.start();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onOffsetChanged(int state, float offset) {
        if (state == 0 && offset >= 1.0f) {
            BackgroundExecutor.execute(new ExpandBroadcastTask(this, getContext()));
        }
    }
}
