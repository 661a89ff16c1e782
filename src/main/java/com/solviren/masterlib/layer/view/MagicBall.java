package com.solviren.masterlib.layer.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/**
 * One ball of the magic ball layer. It sits on the layer's centre and sways around it: its
 * position turns by speed degrees each update, starting at angle. A ball without a drawable is
 * drawn as a white outline. setProgress (0-1) lifts the ball away and fades it out.
 */
class MagicBall {
    private final Drawable drawable;
    private final float speed;
    private float angle;
    private float centerX;
    private float centerY;
    private float radius;
    private float strokeWidth;
    private float sway;
    private float progress;
    private float layerHeight;
    private boolean visible = true;
    private boolean enabled = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    MagicBall(float angle, float speed, Drawable drawable) {
        this.angle = angle;
        this.speed = speed;
        this.drawable = drawable;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xffffffff);
    }

    void setLayerSize(float width, float height) {
        centerX = width / 2f;
        centerY = height / 2f;
        layerHeight = height;
        radius = Math.min(width * 0.29f, height * 0.47f);
        strokeWidth = Math.max(1f, radius / 60f);
        sway = radius * 0.03f;
        paint.setStrokeWidth(strokeWidth);
    }

    float getRadius() {
        return radius;
    }

    float getStrokeWidth() {
        return strokeWidth;
    }

    boolean isVisible() {
        return visible && enabled;
    }

    void setVisible(boolean visible) {
        this.visible = visible;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
    }

    void update() {
        angle = (angle + speed) % 360f;
    }

    void draw(Canvas canvas) {
        if (!enabled || radius <= 0f) {
            return;
        }
        double rad = Math.toRadians(angle);
        float x = centerX + (float) Math.cos(rad) * sway;
        float y = centerY + (float) Math.sin(rad) * sway - progress * layerHeight / 2f;
        int alpha = (int) (255 * (1f - progress));
        if (drawable != null) {
            drawable.setBounds((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
            drawable.setAlpha(alpha);
            drawable.draw(canvas);
        } else {
            paint.setAlpha(alpha);
            canvas.drawCircle(x, y, radius - strokeWidth / 2f, paint);
        }
    }
}
