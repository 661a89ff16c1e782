/*
 * Runs the stored Runnable, if not null, whenever the animator ends or is cancelled. The
 * visibility animator in LayerAnimators attaches this listener.
 */
package com.solviren.masterlib.layer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class EndRunnableAnimatorListener extends AnimatorListenerAdapter
{
  final Runnable runnable;

  EndRunnableAnimatorListener(Runnable runnable)
  {
    this.runnable = runnable;
  }

  @Override
  public void onAnimationEnd(Animator animation)
  {
    super.onAnimationEnd(animation);
    if (this.runnable != null)
      this.runnable.run();
  }
}
