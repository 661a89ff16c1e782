/*
 * Update listener for the visibility animator. It ignores the animated value and on every frame
 * calls MagicBallLayer.updateAll with the fixed visibility flag, then redraws the view if one was
 * given.
 */
package com.solviren.masterlib.layer;

import android.animation.ValueAnimator;
import android.view.View;

import com.solviren.masterlib.layer.view.MagicBallLayer;

final class VisibilityUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{
  final boolean visible;
  final View view;

  VisibilityUpdateListener(boolean visible, View view)
  {
    this.visible = visible;
    this.view = view;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation)
  {
    MagicBallLayer.getInstance().updateAll(this.visible);
    if (this.view != null)
      this.view.invalidate();
  }
}
