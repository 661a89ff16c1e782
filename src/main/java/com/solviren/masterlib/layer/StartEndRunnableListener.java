/*
 * Listener for the scroll animator. It starts MagicBallLayer's depart animation when the animator
 * starts. At the end it starts the appear animation and then runs the optional Runnable, so the
 * Runnable sees the appear animation already started.
 */
package com.solviren.masterlib.layer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.solviren.masterlib.layer.view.MagicBallLayer;

final class StartEndRunnableListener extends AnimatorListenerAdapter
{
  final Runnable runnable;

  StartEndRunnableListener(Runnable runnable)
  {
    this.runnable = runnable;
  }

  @Override
  public void onAnimationStart(Animator animator)
  {
    super.onAnimationStart(animator);
    MagicBallLayer.getInstance().startDepartAnimation();
  }

  @Override
  public void onAnimationEnd(Animator animator)
  {
    super.onAnimationEnd(animator);
    MagicBallLayer.getInstance().startAppearAnimation();
    if (this.runnable != null)
      this.runnable.run();
  }
}
