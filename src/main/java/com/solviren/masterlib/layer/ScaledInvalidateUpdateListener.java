/*
 * Update listener for the scale animator. Each frame sets MagicBallLayer's ring offset to scale
 * times the animated fraction and then redraws the view. For example, scale 40 at fraction 0.25
 * gives an offset of 10.
 */
package com.solviren.masterlib.layer;

import android.animation.ValueAnimator;
import android.view.View;

import com.solviren.masterlib.layer.view.MagicBallLayer;

final class ScaledInvalidateUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{
  final float scale;
  final View view;

  ScaledInvalidateUpdateListener(float scale, View view)
  {
    this.scale = scale;
    this.view = view;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator)
  {
    float value = ((Float)animator.getAnimatedValue()).floatValue();
    MagicBallLayer.getInstance().setRingOffset(scale * value);
    if (this.view != null)
      this.view.invalidate();
  }
}
