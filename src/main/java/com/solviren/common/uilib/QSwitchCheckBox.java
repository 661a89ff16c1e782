package com.solviren.common.uilib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * A check box drawn as an on/off switch: a rounded track, blue when checked and grey when not,
 * with a white knob at the right or left end. Clicking toggles it and reports the new state to
 * its OnCheckedChangeListener.
 */
public class QSwitchCheckBox extends CheckBox
{
    private static final int TRACK_ON = 0xFF2089FC;
    private static final int TRACK_OFF = 0xFFCCCCCC;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public QSwitchCheckBox(Context context)
    {
        this(context, null);
    }

    public QSwitchCheckBox(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setButtonDrawable(null);
        setBackground(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2f;
        track.set(0, 0, w, h);
        paint.setColor(isChecked() ? TRACK_ON : TRACK_OFF);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(0xFFFFFFFF);
        float knobX = isChecked() ? w - radius : radius;
        canvas.drawCircle(knobX, radius, radius - 2 * getResources().getDisplayMetrics().density, paint);
    }
}
