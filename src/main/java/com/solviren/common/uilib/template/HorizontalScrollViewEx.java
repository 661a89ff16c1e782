package com.solviren.common.uilib.template;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/** Horizontal scroll view that tells its listener each time it draws, as it does on every scroll. */
public class HorizontalScrollViewEx extends HorizontalScrollView
{
    private HorizontalScrollViewListener listener;

    public HorizontalScrollViewEx(Context context)
    {
        super(context);
    }

    public HorizontalScrollViewEx(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setHorizontalScrollViewListener(HorizontalScrollViewListener listener)
    {
        this.listener = listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);
        if (listener != null)
            listener.onScrollChanged(this, canvas);
    }
}
