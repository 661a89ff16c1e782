package com.solviren.master.main.ui.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solviren.master.main.puremode.service.log.PureModeLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The curve of the purify log: one point per period entry, its height the number of apps the
 * entry names, joined by a natural cubic spline. It is wider than the screen when there are many
 * points and sits in a horizontal scroll view, whose position it is told through
 * setParentScrollX. A tap on a point selects it and tells the listener the selected entry's time
 * and the one selected before.
 */
public class KMLogcatCurve extends View {
    private final List items = new ArrayList();
    private final List segments = new ArrayList();
    private ValueChangeListener listener;
    private int parentScrollX;
    private CurveItem selected;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public KMLogcatCurve(Context context) {
        this(context, null);
    }

    public KMLogcatCurve(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(0xff2b9af3);
        pointPaint.setColor(0xff2b9af3);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIClickPointListener(ValueChangeListener listener) {
        this.listener = listener;
    }

    public void setParentScrollX(int scrollX) {
        parentScrollX = scrollX;
        invalidate();
    }

    /** One point per entry; the highlighted entry starts selected. */
    public void setData(List logs) {
        clear();
        if (logs != null) {
            for (Object o : logs) {
                PureModeLog log = (PureModeLog) o;
                String[] pkgs = log.getPackages();
                CurveItem item = new CurveItem(this, pkgs == null ? 0 : pkgs.length);
                item.timestamp = log.getTimestamp();
                item.label = log.getTimeText() == null ? "" : log.getTimeText();
                if (log.isHighlighted() && selected == null) {
                    item.selected = true;
                    selected = item;
                }
                items.add(item);
            }
        }
        requestLayout();
        invalidate();
    }

    public void clear() {
        items.clear();
        segments.clear();
        selected = null;
        requestLayout();
        invalidate();
    }

    private float step() {
        return 64 * density;
    }

    private float pad() {
        return 24 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minWidth = MeasureSpec.getSize(widthMeasureSpec);
        int width = Math.max(minWidth, (int) (2 * pad() + Math.max(0, items.size() - 1) * step()));
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (160 * density) : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /** Places the points and fits the spline through their heights (unit spacing between points). */
    private void layoutPoints() {
        segments.clear();
        int n = items.size();
        if (n == 0) {
            return;
        }
        int max = 1;
        for (Object o : items) {
            max = Math.max(max, ((CurveItem) o).value);
        }
        float top = pad();
        float bottom = getHeight() - 2 * pad();
        float[] y = new float[n];
        for (int i = 0; i < n; i++) {
            CurveItem item = (CurveItem) items.get(i);
            item.position.set(pad() + i * step(), bottom - (bottom - top) * item.value / max);
            int r = (int) (16 * density);
            item.bounds.set((int) item.position.x - r, (int) item.position.y - r, (int) item.position.x + r, (int) item.position.y + r);
            item.visible = item.position.x + r >= parentScrollX && item.position.x - r <= parentScrollX + getRootView().getWidth();
            y[i] = item.position.y;
        }
        // Natural spline: second derivatives m, zero at both ends, from m[i-1] + 4 m[i] + m[i+1] = 6 (y[i+1] - 2 y[i] + y[i-1]).
        float[] m = new float[n];
        if (n > 2) {
            float[] c = new float[n];
            float[] d = new float[n];
            for (int i = 1; i < n - 1; i++) {
                float rhs = 6 * (y[i + 1] - 2 * y[i] + y[i - 1]);
                float denom = 4 - (i > 1 ? c[i - 1] : 0);
                c[i] = 1 / denom;
                d[i] = (rhs - (i > 1 ? d[i - 1] : 0)) / denom;
            }
            for (int i = n - 2; i >= 1; i--) {
                m[i] = d[i] - c[i] * m[i + 1];
            }
        }
        for (int i = 0; i < n - 1; i++) {
            float b = (y[i + 1] - y[i]) - (2 * m[i] + m[i + 1]) / 6;
            segments.add(new CubicCurve(this, y[i], b, m[i] / 2, (m[i + 1] - m[i]) / 6));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        layoutPoints();
        if (items.isEmpty()) {
            return;
        }
        Path path = new Path();
        CurveItem first = (CurveItem) items.get(0);
        path.moveTo(first.position.x, first.position.y);
        for (int i = 0; i < segments.size(); i++) {
            CubicCurve segment = (CubicCurve) segments.get(i);
            float x0 = ((CurveItem) items.get(i)).position.x;
            for (int k = 1; k <= 16; k++) {
                float t = k / 16f;
                path.lineTo(x0 + t * step(), segment.evaluate(t));
            }
        }
        canvas.drawPath(path, linePaint);
        for (Object o : items) {
            CurveItem item = (CurveItem) o;
            if (!item.visible) {
                continue;
            }
            pointPaint.setColor(item.selected ? 0xffffb900 : 0xff2b9af3);
            canvas.drawCircle(item.position.x, item.position.y, (item.selected ? 6 : 4) * density, pointPaint);
            canvas.drawText(item.label, item.position.x, getHeight() - pad() / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            layoutPoints();
            for (Object o : items) {
                CurveItem item = (CurveItem) o;
                if (item.bounds.contains((int) event.getX(), (int) event.getY())) {
                    select(item);
                    break;
                }
            }
        }
        return true;
    }

    private void select(CurveItem item) {
        if (item == selected) {
            return;
        }
        CurveItem previous = selected;
        if (previous != null) {
            previous.selected = false;
        }
        item.selected = true;
        selected = item;
        invalidate();
        if (listener != null) {
            listener.onValueChanged(item.timestamp, previous == null ? -1L : previous.timestamp);
        }
    }
}
