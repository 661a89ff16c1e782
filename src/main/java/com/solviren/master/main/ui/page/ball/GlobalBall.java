/*
 * Draws a circular score gauge whose number zooms down into place. setScore picks one of two
 * preloaded strings as the text and lays the text out again; draw paints the ring, the title, the
 * scaled score while showScale is set, and the subtitle. Passing 1 to setAnimationListener runs a
 * one-second decelerating animator from 1.6 to 1.0 after a 300 ms delay. ScaleUpdateListener
 * copies its frames into scale, and ChainAnimatorListener reports its start and end through
 * setStarted and setShowScale.
 */
package com.solviren.master.main.ui.page.ball;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.view.animation.DecelerateInterpolator;

import com.solviren.common.utils.pm.AppContext;
import com.solviren.masterlib.layer.gauge.CircularGauge;
import com.kingstudio.purify.R;

public class GlobalBall extends CircularGauge {

    float scale = 1.0f;
    private boolean started;
    private boolean showScale;

    public GlobalBall() {
        super();
        initPaints();
        setShowScale(true);
    }

    public void initPaints() {
        setFontGreyColor();
        defaultText = AppContext.getInstance().getString(
                R.string.particle_ball_score_desc_check);
        subtitle = AppContext.getInstance().getString(
                R.string.particle_ball_score_desc_finished);
    }

    public void setFontGreyColor() {
        title = AppContext.getInstance().getString(
                R.string.main_page_ball_global_title);
    }

    public void setScore(float number, boolean showText) {
        if (showText) {
            text = subtitle;
        } else {
            text = defaultText;
        }
        this.value = number;

        layoutText();
    }

    @Override
    public void draw(Canvas canvas) {
        drawRing(canvas);
        drawTitle(canvas);
        // 绘制放大后的分数，形成缩放效果
        if (showScale) {
            drawScaledScore(canvas);
        }
        drawSubtitle(canvas);
    }

    private void drawScaledScore(Canvas canvas) {
        // 保存当前画布
        int saveLayerID = canvas.save();
        // 设置颜色
        if (value >= 90) {
            setPrimaryColor();
        } else {
            setRedColor();
        }
        // Fades the number in as it shrinks: alpha is 255 × clamp(2 × (1.5 − scale)), so scale 1.6
        // gives 0, 1.25 gives 127, and 1.0 or less gives 255.
        int alpha = (int) (255 * Math.min(1.0f,
                Math.max(0.0f, 2 * ((0.5f - scale) + 1.0f))));
        paint.setAlpha(alpha);
        // 缩放
        canvas.scale(scale, scale, radius, radius);
        drawValue(canvas);
        // 恢复画布
        canvas.restoreToCount(saveLayerID);
    }

    @Override
    protected void drawValue(Canvas canvas) {
        paint.setTextSize(numberTextSize);
        String valueTxt = String.valueOf((int) value);
        // Casting truncates, so 99.9 shows as 99, and anything at 100 or above is capped to "100".
        if (value >= 100) {
            valueTxt = String.valueOf(100);
        }
        canvas.drawText(valueTxt, numberX, numberBaseline, paint);
    }

    @Override
    public void setAnimationListener(int sign, AnimatorListenerAdapter listener) {
        if (sign == 1) {
            startAnimation(listener);
        }
    }

    private ValueAnimator animator;

    private void startAnimation(AnimatorListenerAdapter listener) {
        if (null == animator) {
            animator = ValueAnimator.ofFloat(1.6f, 1.0f);
            animator.addUpdateListener(new ScaleUpdateListener(this));
            animator.addListener(new ChainAnimatorListener(this, listener));
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(1000);
        }
        // The animator and its listeners are built on the first call only and later calls reuse
        // them; cancelling before start makes each call restart the run from 1.6.
        animator.setStartDelay(300);
        animator.cancel();
        animator.start();
    }

    void setStarted(boolean start) {
        started = start;
    }

    public void setShowScale(boolean showScale) {
        this.showScale = showScale;
    }
}
