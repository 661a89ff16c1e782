/*
 * Cross-fades between two captured bitmaps. Both bitmaps are captured in onAnimationStart, after
 * the listener's onStart, because the capture at prepare time is an empty override. When mode is
 * 1, fromBitmap stays opaque beneath a toBitmap that fades out while sliding down. Any other mode
 * keeps toBitmap opaque beneath a fromBitmap that fades in while sliding up into place.
 */
package com.solviren.masterlib.layer.view.animation;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.Interpolator;

public class CrossFadeTransition extends BaseLayerAnimation {

    private Paint paint = new Paint();

    public CrossFadeTransition(long duration, Interpolator interpolator, boolean cacheBitmaps, int mode, int extra, Object... args) {
        super(duration, interpolator, cacheBitmaps, mode, extra, args);
        this.paint.setAntiAlias(true);
    }

/* 判断UI view是否初始化 根据mode画Bitmap到画布中*/
    public void draw(Canvas canvas) {
        if (canDraw(canvas)) {
            if (drawsReversed()) {
                drawReversed(canvas);
            } else {
                drawNormal(canvas);
            }
        }
    }

    @Override
    protected void cacheBitmaps() {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        cacheFromBitmap();
        cacheToBitmap();

    }

    private void drawReversed(Canvas canvas) {
        final int saveCount = canvas.save();
        this.paint.setAlpha(255);//不透明
        //绘制背景Bitmap
        canvas.drawBitmap(this.fromBitmap, 0.0f, 0.0f, this.paint);
        canvas.restoreToCount(saveCount);//恢复画布
        int saveCount2 = canvas.save();
        //更新卡片Bitmap透明度值
        int t = Math.min(255, Math.max(0, (int) (255.0f * (1.0f - this.progress))));
        this.paint.setAlpha(t);
        // The quarter height is divided as an integer first: a height of 800 at progress 0.5
        // shifts by 200 * 0.5 = 100 pixels.
        canvas.translate(0.0f, (this.toBitmap.getHeight() / 4 * this.progress));
        canvas.drawBitmap(this.toBitmap, 0.0f, 0.0f, this.paint);
        canvas.restoreToCount(saveCount2);
    }

    private void drawNormal(Canvas canvas) {
        final int saveCount = canvas.save();
        this.paint.setAlpha(255);//不透明
        canvas.drawBitmap(this.toBitmap, 0.0f, 0.0f, this.paint);
        canvas.restoreToCount(saveCount);
        int saveCount2 = canvas.save();
        this.paint.setAlpha((int) (this.progress * 255.0f));
        // The offset is a quarter of fromView's height at progress 0 and shrinks to 0 at progress
        // 1. For example, a height of 800 gives 200 at the start and 100 at 0.5.
        canvas.translate(0.0f, ((((float) this.fromView.getHeight()) / 4.0f) * (1.0f - this.progress)));//offsetY
        canvas.drawBitmap(this.fromBitmap, 0.0f, 0.0f, this.paint);
        canvas.restoreToCount(saveCount2);
    }

    /**
     * True when mode is 1.
     */
    private boolean drawsReversed() {
        return 1 == this.mode;
    }
}
