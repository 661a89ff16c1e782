/*
 * Animator listener that runs the stored Runnable from onAnimationEnd. Animator also calls
 * onAnimationEnd after a cancel. A null Runnable is allowed and does nothing.
 */
package com.solviren.masterlib.layer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class EndRunnableAnimatorAdapter extends AnimatorListenerAdapter
{
  final Runnable runnable;

  EndRunnableAnimatorAdapter(Runnable runnable)
  {
    this.runnable = runnable;
  }

  @Override
  public void onAnimationEnd(Animator animator)
  {
    super.onAnimationEnd(animator);
    if (this.runnable != null)
      this.runnable.run();
  }
}
