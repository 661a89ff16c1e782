/*
 * Update listener for the wave animator. It maps the animated value on 0 to 10 to a level between
 * 0 and 1, feeds that level to MagicBallLayer.advanceBalls, and redraws the view.
 */
package com.solviren.masterlib.layer;

import android.animation.ValueAnimator;
import android.view.View;

import com.solviren.masterlib.layer.view.MagicBallLayer;

final class TriangleWaveUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{
  final View view;

  TriangleWaveUpdateListener(View view)
  {
    this.view = view;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator)
  {
    float value = ((Float)animator.getAnimatedValue()).floatValue();
    // rises over 0..2, holds at 1 up to 6, falls back to 0 at 10
    float level = 0.0F;
    // Example: value 1 gives 0.5, value 4 gives 1 and value 8 gives (10 - 8) / 4 = 0.5. The pieces
    // meet at 1 when the value is 2 and 6. Any value outside 0 to 10 leaves the level at 0.
    if (value < 2.0F)
      level = value / 2.0F;
    else if (value <= 6.0F)
      level = 1.0F;
    else if (value <= 10.0F)
      level = (10.0F - value) / 4.0F;
    MagicBallLayer.getInstance().advanceBalls(level);
    if (this.view != null)
      this.view.invalidate();
  }
}
