/*
 * Draws a layered scene: the balls of the shared MagicBallLayer, then a particle renderer inside a
 * circle, then the layer's ripple on top. All three passes are raised by 100 dp. Size changes set
 * the circle's radius and centre and prepare the particle renderer for that radius. The renderer
 * may be attached before or after the first layout. An animator from LayerAnimators for this view
 * is started or cancelled by setMagicBallMoving, and the ballMoving flag is applied again after
 * each size change.
 */
package com.solviren.masterlib.layer.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.solviren.common.uilib.effect.EffectRenderer;
import com.solviren.common.uilib.effect.ProcessCallback;
import com.solviren.common.utils.pm.Logger;
import com.solviren.common.utils.system.DensityUtils;
import com.solviren.masterlib.layer.LayerAnimators;

public class MagicBallKillView extends View {

    private EffectRenderer particleBall; //粒子球
    private ProcessCallback particleListener;

    private ValueAnimator animator = null;

    /**
     * This is the last value passed to setMagicBallMoving, kept so onSizeChanged can apply it
     * again.
     */
    private boolean ballMoving;

    private float centerX, centerY;

    private float radius;

    public MagicBallKillView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);

        // The callback is built before init and is handed to the particle renderer on every
        // prepare.
        particleListener = new KillBallCallback(this);
        init();

    }

    public MagicBallKillView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        animator = LayerAnimators.createVisibilityAnimator(this, true, null);
        setMagicBallMoving(true);
    }

    public void setMagicBallMoving(boolean moving) {
        ballMoving = moving;
        // isStarted also counts an animator that is still waiting out a start delay.
        boolean isRunning = animator.isStarted() || animator.isRunning();
        if (moving && !isRunning) {
            animator.start();
        } else if (!moving && isRunning) {
            animator.cancel();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 更新尺寸
        updateGeometry(getWidth(), getHeight());

        if (null != animator) {
            // Applying the saved flag again restarts the animator after a resize if it should be
            // moving but is not.
            setMagicBallMoving(ballMoving);
        }

    }

    private void updateGeometry(int width, int height) {
        // For example, 1000x600 gives min(290, 282) = 282, with the centre at (500, 300).
        radius = Math.min(width * 0.29f, height * 0.47f);//圆
        centerX = width / 2f;
        centerY = height / 2f;
        if (particleBall != null) {
            // The renderer is prepared again whenever the radius changes.
            particleBall.prepare(getContext(), radius, particleListener);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制水球
        float ripplePadding = -DensityUtils.dpToPx(100);
        // This places the layer's vertical middle on this view's centre, then raises it. For
        // example, centerY 300, a layer height of 800 and a padding of -300 px (100 dp at density
        // 3) give -400.
        float translationY = centerY - MagicBallLayer.getInstance().getHeight() / 2f + ripplePadding;
        int save = canvas.save();
        canvas.translate(0, translationY);
        MagicBallLayer.getInstance().drawBalls(canvas, true);
        canvas.restoreToCount(save);

        //绘制粒子
        save = canvas.save();
        // The particle area is a 2 * radius square whose top-left corner is the centre minus the
        // radius. It gets the same 100 dp lift.
        canvas.translate(centerX - radius, centerY - radius + ripplePadding);
        drawParticles(canvas);
        canvas.restoreToCount(save);

        //绘制涟漪
        save = canvas.save();
        canvas.translate(0, translationY);
        // The ripple is drawn last, at the same offset as the balls, so it lies over the
        // particles.
        MagicBallLayer.getInstance().drawRipple(canvas);
        canvas.restoreToCount(save);
    }

    private void drawParticles(Canvas canvas) {
        if (null != particleBall) {
            particleBall.draw(canvas);
        }
    }

    // 设置粒子球视觉元素
    public void setIParticleBall(EffectRenderer particleBall) {
        Logger.log("km_m_processwall_MagicBallKillView", "setIParticleBall");
        this.particleBall = particleBall;
        // The radius is above 0 only after the first size change. Before that, onSizeChanged
        // prepares the renderer itself.
        if (radius > 0) {
            updateGeometry(getWidth(), getHeight());
        }
    }
}
