/*
 * Update listener for the scroll animator. Each frame it passes the animated fraction, 0 to 1
 * after the accelerate-decelerate curve, to MagicBallLayer.advanceRings, then redraws the view if
 * one was given.
 */
package com.solviren.masterlib.layer;

import android.animation.ValueAnimator;
import android.view.View;

import com.solviren.masterlib.layer.view.MagicBallLayer;

final class ValueInvalidateUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{
  final View view;

  ValueInvalidateUpdateListener(View view)
  {
    this.view = view;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator)
  {
    float value = ((Float)animator.getAnimatedValue()).floatValue();
    MagicBallLayer.getInstance().advanceRings(value);
    if (this.view != null)
      this.view.invalidate();
  }
}
