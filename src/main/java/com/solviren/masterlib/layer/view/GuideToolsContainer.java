/*
 * A LinearLayout that draws its guide in one of two modes, chosen by the guide_tools XML attribute
 * or by setIsWonderfulGuide. In the wonderful mode, drawing goes to a GuideDrawer that is created
 * lazily. In the other mode, the children are drawn rotated, shifted and optionally scaled about
 * the centre. updateProgress turns a drag distance into a progress value, a background alpha, a
 * vertical offset and a rotation angle, then redraws. startGuideAnimation runs a repeating
 * animator whose update listener gets this container. While that animator runs, dispatchDraw adds
 * an extra offset from guideOffset, and drawContent scales by guideScale.
 */
package com.solviren.masterlib.layer.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.solviren.masterlib.Styleable;

public class GuideToolsContainer extends LinearLayout {

    private GuideDrawer guideDrawer;

    private ValueAnimator guideAnimator;//新版引导控件及动画  Wonderful版提示view动画
    private boolean wonderfulGuide;  //新的引导控件（wonderful UI）

    /**
     * This is the clamped 0..1 ratio last computed by updateProgress.
     */
    float progress;//进度
    /**
     * This is read by dispatchDraw while the guide animation runs, as a multiple of a fifth of the
     * height.
     */
    float guideOffset;
    float guideAlpha;
    float guideScale;

    /**
     * This is the offset derived in updateProgress, in pixels, applied in the rotated frame in
     * drawContent.
     */
    private float translationY;
    private float rotationAngle;


    public GuideToolsContainer(Context context) {
        this(context, null);
    }

    public GuideToolsContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideToolsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // guide_tools defaults to false. The finally block recycles the TypedArray even if reading
        // the value throws.
        final TypedArray a = getResources().obtainAttributes(attrs,
                Styleable.GuideToolsContainer);

        boolean isWonderful;
        try {
            isWonderful = a.getBoolean(Styleable.GuideToolsContainer_guide_tools,
                    false);
        } finally {
            a.recycle();
        }

        // This goes through the setter so that a true attribute also creates the GuideDrawer.
        setIsWonderfulGuide(isWonderful);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (guideDrawer != null) {
            // The drawer receives the centre in integer pixels. For example, 401x200 gives (200,
            // 100).
            guideDrawer.updateGeometry(getWidth() / 2, getHeight() / 2);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (isGuideAnimating()) {
            int save = canvas.save();
            // getHeight() / 5 is integer division. For example, a height of 203 gives 40, and with
            // guideOffset 0.5 the content drops by 20 pixels.
            canvas.translate(0, getHeight() / 5 * guideOffset);
            drawGuide(canvas);
            canvas.restoreToCount(save);
        } else {
            drawGuide(canvas);
        }
    }

    private void drawGuide(Canvas canvas) {
        // The wonderful mode needs a drawer. Without one, the plain children path is used.
        if (isWonderfulGuide() && guideDrawer != null) {
            guideDrawer.drawGuide(canvas, translationY);
        } else {
            drawContent(canvas);
        }
    }

    private void drawContent(Canvas canvas) {
        int save = canvas.save();
        // The rotation is applied before the translation, so the offset is measured in the rotated
        // frame. At 180 degrees, a positive translationY moves the content up on screen.
        canvas.rotate(rotationAngle, getWidth() / 2, getHeight() / 2);
        canvas.translate(0, translationY);
        
        if (isGuideAnimating()) {
            // The scale is applied only while the animator runs, because guideScale holds no
            // meaningful value otherwise.
            canvas.scale(guideScale, guideScale, getWidth() / 2, getHeight() / 2);
        }

        // The children are drawn through the transformed canvas. The wonderful path never calls
        // this, so in that mode the children are not drawn.
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);

    }

    public void setIsWonderfulGuide(boolean isWonderful) {
        wonderfulGuide = isWonderful;
        // The drawer is created once and kept even if the mode is later switched off.
        if (isWonderfulGuide()) {
            if (guideDrawer == null) {
                guideDrawer = new GuideDrawer(this);
            }
        }
    }

    public boolean isWonderfulGuide() {
        return wonderfulGuide;
    }

    public void updateProgress(float translationY, float max, float min) {
            // Any drag at or below min counts as no drag. For example, with min 40, a value of 30
            // becomes 0.
            if (translationY <= min) {
                translationY = 0;
            }
            // The ratio is clamped to 0..1. For example, with max 400 and translationY 200,
            // progress is 0.5.
            float progress = Math.min(Math.max(0, translationY / max), 1);
            this.progress = progress;
            
            Drawable d = getBackground();
            if (d != null) {
                // The alpha uses the already-zeroed value, so a drag at or below min gives alpha
                // 0.
                d.setAlpha(computeAlpha(translationY, max, min));
            }
            
            // At progress 0.5 and a height of 200, the offset is 25 pixels and the rotation is 90
            // degrees. At progress 0, they are 50 pixels and 180 degrees. Before layout,
            // getHeight() is 0, so the offset is 0.
            this.translationY = (1 - progress) * getHeight() / 4;
            this.rotationAngle = (1 - progress) * 180f;
            this.invalidate();
    }

    private int computeAlpha(float translationY, float max, float min) {
        float progress;
        // Outside (min, max) the plain ratio is used; inside it, the ratio is divided by four. For
        // example, with max 400, a value of 200 gives 0.125, which is alpha 31, and 400 gives 255.
        if (translationY >= max || translationY <= min) {
            progress = translationY / max;
        } else {
            progress = (translationY / max / 4);
        }
        float limittedProgress = Math.min(Math.max(0, progress), 1);
        return (int) (255 * limittedProgress);
    }

    /**
     * 开始引导动画  (wonderful 版)
     */
    public void startGuideAnimation() {
        if (!isGuideAnimating()) {
            // The animator and its listener are built once, so calling this again does not stack
            // listeners.
            if (guideAnimator == null) {
                guideAnimator = ValueAnimator.ofFloat(0.0f, 4.0f);
                guideAnimator.setDuration(1600);
                guideAnimator.setInterpolator(new DecelerateInterpolator());
                guideAnimator.addUpdateListener(new GuideAnimationUpdateListener(this));
            }
            
            guideAnimator.setRepeatMode(ValueAnimator.RESTART);
            // A repeat count of 6 means 7 passes of 1600 ms, about 11.2 seconds. Each pass
            // restarts from 0 and rises to 4.
            guideAnimator.setRepeatCount(6);
            guideAnimator.start();
        }
    }

    /**
     * @return 引导动画是否正在播放
     */
    final boolean isGuideAnimating() {
        // The result is false until the first call to startGuideAnimation creates the animator.
        return guideAnimator != null ? guideAnimator.isRunning() : false;
    }

    final void setGuideAnimationAlpha(float alpha) {
        this.guideAlpha = alpha;
    }
    
    /**
     * drawContent reads this scale, and only while the animator runs.
     */
    final void setGuideAnimationScale(float scale) {
        this.guideScale = scale;
    }
}
