/*
 * Fades between the two views' bitmaps. When constructor args are given, it also draws the
 * MagicBallLayer singleton on top, shifted by offsetY. The args build a scale animator and a
 * scroll animator through LayerAnimators and start one of them at once; StartTask and ReverseTask
 * chain them together. Each draw paints toBitmap fading out, then fromBitmap fading in, then the
 * overlay, and counts frames in one-second windows. When the main animation ends, both views get
 * alpha 1 again and the frame counters reset.
 */
package com.solviren.masterlib.layer.view.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Interpolator;

import com.solviren.masterlib.layer.LayerAnimators;
import com.solviren.masterlib.layer.view.MagicBallLayer;

public class FadeTransition extends BaseLayerAnimation {

    /**
     * UI draw FPS test
     */
    private boolean fpsEnabled = true;
    long fpsStartTime = 0;
    int frameCount = 0;

    private float offsetY;//地球图层的纵向位移

    /**
     * Any non-empty args set this, even if reading them fails. It gates drawOverlay.
     */
    private boolean armed = false;

    ValueAnimator fadeAnimator = null;

    private Paint paint = new Paint();

    public FadeTransition(long duration, Interpolator interpolator, boolean cacheBitmaps, int mode, int extra, Object... args) {
        super(duration, interpolator, cacheBitmaps, mode, extra, args);
        parseArgs(args);
    }

    /**
     * The args order is ringView, forward, offsetY, maxWidth. Reading stops at the first missing or
     * mistyped entry, and later values keep their defaults (null view, true, 0).
     */
    private void parseArgs(Object... params) {
        if (params == null || params.length == 0) {
            return;
        }
        armed = true;

        View ringView = null;
        boolean forward = true;
        float maxWidth = 0f;
        try {
            ringView = (View) params[0];
            forward = (Boolean) params[1];
            offsetY = (Float) params[2];
            maxWidth = (Float) params[3];
        } catch (Throwable e) {
            // 参数不完整时使用默认值
        }

        // This is built even when parsing stopped early, so ringView may be null and maxWidth 0
        // here.
        final ValueAnimator ballScaleAnimator = LayerAnimators.createScaleAnimator(ringView, maxWidth, new ReverseTask(this,forward));

        if (fadeAnimator == null) {
            fadeAnimator = LayerAnimators.createScrollAnimator(ringView, new StartTask(this,forward,ballScaleAnimator));
        } else {
            fadeAnimator.cancel();
        }

        // With forward true, the scroll animator starts, and its StartTask starts the scale animator
        // when run. With forward false, the scale animator runs in reverse and its ReverseTask
        // reverses fadeAnimator.
        if (forward) {
            fadeAnimator.start();
        } else {
            ballScaleAnimator.reverse();
        }

    }

    @Override
    public void draw(Canvas canvas) {
        if (null == canvas) {
            return;
        }
        // toBitmap is drawn first so that fromBitmap, fading in, lands over it. At progress 0.5
        // both use alpha 127.
        drawFromBitmap(canvas);
        drawToBitmap(canvas);
        drawOverlay(canvas);
        if (fpsEnabled) {
            if (fpsStartTime == 0) {
                fpsStartTime = SystemClock.uptimeMillis();
            }

            long uptimeMillis = SystemClock.uptimeMillis();
            frameCount++;
            // frameCount is zeroed whenever at least 1000 ms have passed since fpsStartTime, so it
            // holds the frames drawn in the current window.
            if (uptimeMillis - fpsStartTime >= 1000) {
                frameCount = 0;
                fpsStartTime = uptimeMillis;
            }

        }
    }
    /*
    * 地球作为图层绘制
    * 地球图层在画布（地球+背景）上面
    * */
    private void drawOverlay(Canvas canvas) {
        if (!armed) {
            return;
        }
        final int saveCount = canvas.save();
        // The translate shifts only the overlay, and restoreToCount keeps the offset from reaching
        // later draws.
        canvas.translate(0, offsetY);
        MagicBallLayer.getInstance().draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    public void onAnimationEnd(Animator animation) {
        // super posts the end task. The createAnimator called here is this class's private method,
        // not the base one, because private methods are not overridden.
        super.onAnimationEnd(animation);
        createAnimator();
    }

    private void drawFromBitmap(Canvas canvas) {
        if (null == this.toView) {
            return;
        }
        final int saveCount = canvas.save();
        if (null != this.toBitmap) {
            this.paint.setAlpha((int) (255.0f * (1.0f - progress)));
            canvas.drawBitmap(this.toBitmap, 0.0f, 0.0f, this.paint);
        }
        canvas.restoreToCount(saveCount);
    }


    private void drawToBitmap(Canvas canvas) {
        if (null == this.fromView) {
            return;
        }
        final int saveCount = canvas.save();
        if (null != this.fromBitmap) {
            this.paint.setAlpha((int) (progress * 255.0f));
            canvas.drawBitmap(this.fromBitmap, 0.0f, 0.0f, this.paint);
        }
        canvas.restoreToCount(saveCount);

    }

    @Override
    protected void cacheBitmaps() {
    }

    /**
     * Bitmaps are captured after super so that listener.onStart runs first. cacheBitmaps is
     * emptied, so this is the only capture.
     */
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        cacheFromBitmap();
        cacheToBitmap();
    }

    /* 恢复两个View的透明度并重置帧计数 */
    private void createAnimator() {

        if (null != toView) {//(背景淡入淡出动画的)卡片
            toView.setAlpha(1.0f);
        }

        if (null != fromView) {//（背景淡入淡出动画的）背景view
            fromView.setAlpha(1.0f);
        }

        fpsStartTime = 0;
        frameCount = 0;
    }
}
