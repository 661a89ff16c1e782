/*
 * Draws a faint circular ripple behind a list item, starting from the point where a touch goes
 * down. dispatchTouchEvent records the point and starts a reused ValueAnimator whose listeners
 * drive radius and alpha. onDraw paints the circle clipped to the size captured in onLayout.
 */
package com.solviren.masterlib.notifycenter.ui.notification;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import android.animation.ValueAnimator;

public class NotifyListItemBg extends RelativeLayout {
   private Paint paint;
   private ValueAnimator animator;
   /**
    * Width and height come from onLayout and set the bounds of the clip in onDraw.
    */
   float width = 0.0F;
   private float height = 0.0F;
   float radius = 0.0F;
   float alpha = 1.0F;
   float touchX = 0.0F;
   private float touchY = 0.0F;
   private float maxRadius = 0.0F;

   public NotifyListItemBg(Context context) {
      super(context);
      this.initPaint(context, null);
   }

   public NotifyListItemBg(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.initPaint(context, attrs);
   }

   public NotifyListItemBg(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.initPaint(context, attrs);
   }

   @TargetApi(21)
   public NotifyListItemBg(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
      super(context, attrs, defStyle, defStyleRes);
      this.initPaint(context, attrs);
   }

   private void initPaint(Context context, AttributeSet attrs) {
      // Anti-aliasing smooths the circle edge.
      this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.paint.setColor(654311423);
      this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
      // A layout skips onDraw unless told otherwise, and the ripple is drawn there.
      this.setWillNotDraw(false);
   }

   @Override
   protected void onLayout(boolean changed, int l, int t, int r, int b) {
      super.onLayout(changed, l, t, r, b);
      this.width = this.getWidth();
      this.height = this.getHeight();
   }

   // Draws the touch ripple inside the item bounds.
   @Override
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // Nothing is drawn at radius 0 or alpha 0, and resetRipple puts radius back to 0 before each
      // animation runs.
      if (this.radius != 0.0F && this.alpha != 0.0F) {
         canvas.clipRect(0.0F, 0.0F, this.width, this.height);
         // The paint alpha peaks at 38 of 255, so at alpha 0.5 it is 19.
         this.paint.setAlpha((int)(38.0F * this.alpha));
         canvas.drawCircle(this.touchX, this.touchY, this.radius, this.paint);
      }
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent ev) {
      switch(ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
         // ACTION_DOWN starts the ripple at the touch point
         this.touchX = ev.getX();
         this.touchY = ev.getY();
         this.startRipple();
         break;
      default:
         break;
      }

      // The event is passed on unchanged, so children still receive every touch.
      return super.dispatchTouchEvent(ev);
   }

   private void startRipple() {
      this.resetRipple();
      // The animator is built once and reused. Cancelling before start restarts it from 0 on each
      // new touch, after a 20 ms delay, for 350 ms.
      if (this.animator == null) {
         this.animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
         this.animator.setDuration(350L);
         this.animator.setStartDelay(20L);
         this.animator.setInterpolator(new LinearInterpolator());
         this.animator.addUpdateListener(new BgAnimatorUpdateListener(this));
         this.animator.addListener(new BgAnimatorEndListener(this));
      }

      this.animator.cancel();
      this.animator.start();
   }

   final void resetRipple() {
      this.radius = 0.0F;
      this.alpha = 1.0F;
   }

   // Fully opaque for the first half of the animation, then fades out linearly.
   final float computeAlpha(float progress) {
      // At progress 0.75 this gives 1 - 0.25 / 0.5 = 0.5, and at 1.0 it gives 0.
      return progress < 0.5F ? 1.0F : 1.0F - (progress - 1.0F + 0.5F) / 0.5F;
   }
}
