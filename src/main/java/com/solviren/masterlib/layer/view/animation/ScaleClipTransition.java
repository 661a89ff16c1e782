/*
 * Opens the from view out of a rectangle while the to view fades away. args give the rectangle's
 * width, height and int[] top-left location. Each frame draws the middle of fromBitmap clipped to
 * a rectangle that grows about its own center. It then adds strips above and below that reach
 * toward the canvas edges. Finally it draws toBitmap over everything with falling alpha.
 */
package com.solviren.masterlib.layer.view.animation;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.Interpolator;

public class ScaleClipTransition extends BaseLayerAnimation {

    private Paint paint;

    private int clipWidth, clipHeight;
    private int[] location;

    public ScaleClipTransition(long duration, Interpolator interpolator, boolean cacheBitmaps, int mode, int extra, Object... args) {
        super(duration, interpolator, cacheBitmaps, mode, extra, args);
        parseArgs(args);

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * args are read in the order clipWidth, clipHeight, location. Missing entries keep 0 or null,
     * yet draw needs location to be set.
     */
    private void parseArgs(Object... args) {
        if (args == null) {
            return;
        }
        if (args.length > 0) {
            clipWidth = (int) args[0];
        }
        if (args.length > 1) {
            clipHeight = (int) args[1];
        }
        if (args.length > 2) {
            location = (int[]) args[2];
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (!canDraw(canvas)) {
            return;
        }

        drawClipped(canvas);
        drawFade(canvas);
    }

    private void drawClipped(Canvas canvas) {
        float offset = progress;
        float left = location[0];
        float top = location[1];
        float right = left + clipWidth;
        float bottom = top + clipHeight;
        // ease gives 0.3 at progress 0, 1.075 at 0.5 and 1 at 1, so the middle overshoots before
        // settling.
        float scale = ease(offset);//位移比例

        // The clip is centered on the rectangle and sized by scale: a width of 200 at scale 0.3
        // spans from left+70 to right-70.
        drawCenterScaled(canvas, scale, left + clipWidth / 2 - clipWidth / 2 * scale,
                top + clipHeight / 2 - clipHeight / 2 * scale,
                right - clipWidth / 2 + clipWidth / 2 * scale,
                bottom - clipHeight / 2 + clipHeight / 2 * scale);

        // slice goes 0, 0.5 and 1 at progress 0, 0.5 and 1.
        float slice = cosineEase(offset);
        drawTopSlice(canvas, slice, left, top, right, bottom);
        drawBottomSlice(canvas, slice, left, top, right, bottom);
    }

    private void drawCenterScaled(Canvas canvas, float scale, float left, float top, float right, float bottom) {
        final int saveCount = canvas.save();
        paint.setAlpha(255);
        canvas.clipRect(left, top, right, bottom);
        canvas.scale(scale, scale, fromView.getWidth() / 2, location[1] + clipHeight / 2);
        canvas.drawBitmap(fromBitmap, 0, 0, paint);
        canvas.restoreToCount(saveCount);
    }

    private void drawTopSlice(Canvas canvas, float slice, float left, float top, float right, float bottom) {
        final int saveCount = canvas.save();
        paint.setAlpha(255);
        // At slice 1 this strip reaches the canvas top, y 0.
        canvas.clipRect(left, top - location[1] * slice, right, top);
        canvas.drawBitmap(fromBitmap, 0, 0, paint);
        canvas.restoreToCount(saveCount);
    }

    private void drawBottomSlice(Canvas canvas, float slice, float left, float top, float right, float bottom) {
        final int saveCount = canvas.save();
        paint.setAlpha(255);
        // Grows downward from the clip bottom by slice * (fromView height - location[1] -
        // clipHeight).
        canvas.clipRect(left, bottom, right, bottom + slice * (fromView.getHeight() - location[1] - clipHeight));
        canvas.drawBitmap(fromBitmap, 0, 0, paint);
        canvas.restoreToCount(saveCount);
    }

    private void drawFade(Canvas canvas) {
        final int saveCount = canvas.save();
        // toBitmap is fully opaque at progress 0, has alpha 127 at 0.25, and is gone from 0.5 on.
        int alpha = Math.min(255, Math.max(0, (int) (255 * (1 - 2 * progress))));
        paint.setAlpha(alpha);
        canvas.drawBitmap(toBitmap, 0, 0, paint);
        canvas.restoreToCount(saveCount);
    }

    private float ease(float offset) {
        float factor = 1.3f;
        return 1 + (factor + 2 * (offset - 1)) * (offset - 1) * (offset - 1);
    }

    private float cosineEase(float offset) {
        return (float) (0.5 * Math.cos((1 + offset) * Math.PI)) + 0.5f;
    }

}
