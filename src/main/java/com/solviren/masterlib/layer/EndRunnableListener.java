/*
 * Runs the stored Runnable, if any, from onAnimationEnd. The scale animator in LayerAnimators
 * attaches it, and a null Runnable is allowed.
 */
package com.solviren.masterlib.layer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class EndRunnableListener extends AnimatorListenerAdapter
{
  final Runnable runnable;

  EndRunnableListener(Runnable runnable)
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
