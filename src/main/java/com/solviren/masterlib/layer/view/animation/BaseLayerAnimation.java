/*
 * Turns a 0-to-1 ValueAnimator into a progress value that subclasses read in draw(Canvas).
 * startAnimation detaches and cancels any earlier animator, stores the listeners and the two
 * views, and may capture both views as drawing-cache bitmaps. It then builds and starts a fresh
 * animator. On each frame the progress is stored and listener.onUpdate is called so the host can
 * redraw. The end callback posts an AnimationEndTask, which notifies the listeners and then calls
 * release to drop the views, bitmaps, animator and settings.
 */
package com.solviren.masterlib.layer.view.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.Interpolator;

import com.solviren.common.thread.BackgroundRunner;

/**
 * 封装动画效果,属性动画值变化-->刷新Canvas-->画背景及内容两层图形(背景图形及内容图形都是以Bitmap形式画入Canvas)
 */
public abstract class BaseLayerAnimation implements
        Animator.AnimatorListener,
        ValueAnimator.AnimatorUpdateListener,
        CanvasDrawer {
    private long          duration;
    private Interpolator  interpolator;
    TransitionListener    listener;
    private ValueAnimator animator;
    AnimatorListenerAdapter endListener;
    /**
     * Holds the latest animated value, 0 at start and 1 at end unless the interpolator overshoots.
     * release resets it to 0.
     */
    protected float       progress;
    protected View fromView, toView;
    protected Bitmap fromBitmap, toBitmap;
    protected boolean     cacheBitmaps;
    protected int         mode, extra; // 自定义标志
    public BaseLayerAnimation(long duration, Interpolator interpolator, boolean cacheBitmaps, int mode, int extra, Object... args) {
        this.duration=duration;
        this.interpolator=interpolator;
        this.cacheBitmaps=cacheBitmaps;
        this.mode=mode;
        this.extra=extra;
    }

    public void startAnimation(@NonNull TransitionListener listener, View toView, View fromView, AnimatorListenerAdapter endListener) {
            prepare(listener, toView, fromView, endListener);
    }

    private void prepare(TransitionListener listener, View toView, View fromView, AnimatorListenerAdapter endListener) {
        // Listeners are removed before cancel, so cancelling the old run posts no end task for it.
        // A repeated start restarts from progress 0 with the new views.
        if (null != this.animator) {
            this.animator.removeAllUpdateListeners();
            this.animator.removeAllListeners();
            this.animator.cancel();
        }
        this.listener = listener;
        this.toView = toView;
        this.fromView = fromView;
        this.endListener = endListener;
        // Subclasses that override cacheBitmaps with an empty body skip capture here and do it in
        // onAnimationStart instead.
        if (this.cacheBitmaps) {
            cacheBitmaps();
        }
        createAnimator();
        this.animator.cancel();
        this.animator.start();
    }


    private void createAnimator() {
        // Values run from 0 to 1 over duration. An interpolator may push the animated value
        // outside that range.
        this.animator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        this.animator.addUpdateListener(this);
        this.animator.addListener(this);
        this.animator.setDuration(this.duration);
        if (null != this.interpolator) {
            this.animator.setInterpolator(this.interpolator);
        }
    }

    /**
     * Progress is stored before onUpdate so that a redraw triggered by the listener sees this
     * frame's value.
     */
    public void onAnimationUpdate(ValueAnimator animation) {
        this.progress = ((Float) animation.getAnimatedValue()).floatValue();
        this.listener.onUpdate();
    }

    public void onAnimationStart(Animator animation) {
        this.listener.onStart(this);
        if (null != this.endListener) {
            this.endListener.onAnimationStart(animation);
        }
    }

    /**
     * The end steps run in a posted AnimationEndTask rather than inline. That task calls release,
     * which cancels the animator and removes its listeners.
     */
    public void onAnimationEnd(Animator animation) {
        BackgroundRunner.post(new AnimationEndTask(this,animation));
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }

    /**
     * This also zeroes duration and drops the interpolator. A later startAnimation on the same
     * instance therefore builds its animator with duration 0 and no interpolator set.
     */
    protected void release() {
        this.listener = null;
        if (null != this.animator) {
            this.animator.cancel();
            this.animator.removeAllUpdateListeners();
            this.animator.removeAllListeners();
            this.animator = null;
        }
        releaseFromView();
        releaseToView();
        this.toView = null;
        this.fromView = null;
        this.progress = 0.0f;
        this.duration = 0;
        this.interpolator = null;
        this.endListener = null;
    }

    protected void cacheBitmaps() {
        cacheFromBitmap();
        cacheToBitmap();
    }

    /*
    * 将背景View对象转换成Bitmap
    *
    * */
    protected void cacheFromBitmap() {
        if (null != this.fromView) {
            // The drawing cache is enabled before captureView reads getDrawingCache, and
            // releaseFromView turns it off again.
            this.fromView.setDrawingCacheEnabled(true);
            this.fromBitmap = captureView(this.fromView);
        }
    }

    protected void cacheToBitmap() {
        if (null != this.toView) {
            this.toView.setDrawingCacheEnabled(true);
            this.toBitmap = captureView(this.toView);
        }
    }

    protected void releaseFromView() {
        if (null != this.fromView && this.fromView.isDrawingCacheEnabled()) {
            this.fromView.setDrawingCacheEnabled(false);
            this.fromView.destroyDrawingCache();
        }
        if (null != this.fromBitmap) {
            // The isRecycled check avoids recycling the same bitmap twice.
            if (!this.fromBitmap.isRecycled()) {
                this.fromBitmap.recycle();
            }
            this.fromBitmap = null;
        }
    }

    protected void releaseToView() {
        if (null != this.toView && this.toView.isDrawingCacheEnabled()) {
            this.toView.setDrawingCacheEnabled(false);
            this.toView.destroyDrawingCache();
        }
        if (null != this.toBitmap) {
            if (!this.toBitmap.isRecycled()) {
                this.toBitmap.recycle();
            }
            this.toBitmap = null;
        }
    }

    /*
    * 在可视区域之外的View,即缓存界面的View
    *   需要测量.measureSpec模式（MATCH_PARENT,EXACTLY固定大小及WRAPCONTENT）
    *   并计算View大小
    *   最后才返回View的缓存BitMap
    * */
    protected Bitmap captureView(View view) {
        // A view that has not been laid out has zero size and gives no usable cache. It is
        // measured and laid out first, at exactly toView's current width and height.
        if (view.getHeight() == 0 || view.getWidth() == 0) {

            int widthSpec = View.MeasureSpec.makeMeasureSpec(toView.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(toView.getHeight(), View.MeasureSpec.EXACTLY);
            view.measure(widthSpec, heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return view.getDrawingCache();
    }

    /**
     * This stays false until both views are set and both bitmaps have been captured.
     */
    protected boolean canDraw(Canvas canvas) {
        return null != canvas && null != this.fromBitmap && null != this.fromView && null != this.toBitmap && null != this.toView;
    }


}
