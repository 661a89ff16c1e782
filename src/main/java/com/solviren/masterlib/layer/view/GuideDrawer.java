package com.solviren.masterlib.layer.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * The guide of the "wonderful" style: a chevron on the tools band's centre that points up while
 * the band is folded (progress 0), flattens halfway and points down once it is open, fading with
 * the guide animation.
 */
class GuideDrawer {
    final GuideToolsContainer container;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float centerX;
    private float centerY;

    GuideDrawer(GuideToolsContainer container) {
        this.container = container;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xffffffff);
    }

    void updateGeometry(int centerX, int centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
        paint.setStrokeWidth(Math.max(2f, centerY / 8f));
    }

    void drawGuide(Canvas canvas, float translationY) {
        float half = centerY / 2f;
        float tip = half * (2f * container.progress - 1f);
        path.reset();
        path.moveTo(centerX - half * 2f, centerY - tip);
        path.lineTo(centerX, centerY + tip);
        path.lineTo(centerX + half * 2f, centerY - tip);
        float alpha = container.guideAlpha > 0f ? container.guideAlpha : 1f;
        paint.setAlpha((int) (255 * Math.min(1f, alpha)));
        int save = canvas.save();
        canvas.translate(0f, translationY);
        canvas.drawPath(path, paint);
        canvas.restoreToCount(save);
    }
}
