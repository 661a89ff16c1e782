package com.solviren.masterlib.layer.view;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

/**
 * A sine wave across the layer width, one period per unitWidth, filled below its line. It moves
 * right (or left when not forward) by one step each update. The level (0 to getMaxLevel) raises
 * the wave from its full amplitude to a flat line scaled by ratio, so a full level gives the calm
 * surface of a risen ring.
 */
public class WaveDrawable {
    private static final int MAX_LEVEL = 100;
    private final boolean forward;
    private final float width;
    private final float unitWidth;
    private final float amplitude;
    private final float height;
    private float phase;
    private float ratio = 1f;
    private int level;
    private int lineColor;
    private int[] fillColors;
    private float[] fillPositions;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public WaveDrawable(boolean forward, float width, float unitWidth, float amplitude, float height) {
        this.forward = forward;
        this.width = width;
        this.unitWidth = unitWidth;
        this.amplitude = amplitude;
        this.height = height;
        linePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    /** The line colour, and optional fill colours (top to bottom) with their stops. */
    public void setColors(int lineColor, int[] fillColors, float[] positions) {
        this.lineColor = lineColor;
        this.fillColors = fillColors;
        this.fillPositions = positions;
        linePaint.setColor(lineColor);
        if (fillColors != null && fillColors.length > 1) {
            fillPaint.setShader(new LinearGradient(0f, 0f, 0f, height, fillColors, positions, Shader.TileMode.CLAMP));
        } else {
            fillPaint.setShader(null);
            fillPaint.setColor(fillColors != null && fillColors.length == 1 ? fillColors[0] : lineColor);
        }
    }

    public void setLineWidth(float lineWidth) {
        linePaint.setStrokeWidth(lineWidth);
    }

    /** The share of the amplitude left at the full level. */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public float getHeight() {
        return height;
    }

    public int getMaxLevel() {
        return MAX_LEVEL;
    }

    public void setLevel(int level) {
        this.level = Math.max(0, Math.min(MAX_LEVEL, level));
    }

    public void update() {
        phase += (forward ? 1f : -1f) * unitWidth / 60f;
        phase %= unitWidth;
    }

    public void reset() {
        phase = 0f;
        level = 0;
    }

    /** full draws the wave at its full amplitude, ignoring the level. */
    public void draw(Canvas canvas, boolean full) {
        float amp = full ? amplitude : amplitude * (1f - (1f - ratio) * level / MAX_LEVEL);
        path.reset();
        float step = Math.max(1f, unitWidth / 20f);
        for (float x = 0f; x <= width + step; x += step) {
            float y = amp + amp * (float) Math.sin(2 * Math.PI * (x + phase) / unitWidth);
            if (x == 0f) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, linePaint);
        path.lineTo(width + step, height);
        path.lineTo(0f, height);
        path.close();
        if (fillColors != null) {
            canvas.drawPath(path, fillPaint);
        }
    }
}
