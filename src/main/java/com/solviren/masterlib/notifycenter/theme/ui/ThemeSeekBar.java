package com.solviren.masterlib.notifycenter.theme.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Seekbar of the theme editor: hands every value to its listener with its type, and while it is
 * dragged the container draws the value above the thumb (drawOverlay).
 */
public class ThemeSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private ThemeSeekListener listener;
    private int type;
    private boolean tracking;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ThemeSeekBar(Context context) {
        this(context, null);
    }

    public ThemeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        setOnSeekBarChangeListener(this);
        textPaint.setColor(0xffffffff);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
    }

    public void setIThemeSeekChange(ThemeSeekListener listener) {
        this.listener = listener;
    }

    public void setSeekBarType(int type) {
        this.type = type;
    }

    public int getSeekBarType() {
        return type;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (listener != null) {
            listener.onSeekChanged(type, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        tracking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        tracking = false;
    }

    /** Draws the value above the thumb while the bar is dragged, in the caller's coordinates. */
    public void drawOverlay(Canvas canvas) {
        if (!tracking || getMax() <= 0) {
            return;
        }
        int[] self = new int[2];
        int[] parent = new int[2];
        getLocationInWindow(self);
        ((android.view.View) getParent().getParent()).getLocationInWindow(parent);
        int track = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = self[0] - parent[0] + getPaddingLeft() + track * getProgress() / (float) getMax();
        float y = self[1] - parent[1] - textPaint.getTextSize() / 2;
        canvas.drawText(String.valueOf(getProgress()), x, y, textPaint);
    }
}
