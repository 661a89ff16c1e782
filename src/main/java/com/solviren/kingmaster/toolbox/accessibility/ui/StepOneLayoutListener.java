/*
 * One-shot layout listener that records step one's measured height as the slide-in distance. It
 * then detaches itself, makes the container transparent and marks step one ready before asking the
 * animator to start.
 */
package com.solviren.kingmaster.toolbox.accessibility.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;

class StepOneLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final AccessWizardAnimator owner;

	StepOneLayoutListener( AccessWizardAnimator animator )
	{
		owner = animator;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onGlobalLayout()
	{
		owner.stepOneHeight = owner.stepOneView.getHeight( );

		// Detached before requestLayout below, so the extra layout pass does not run this listener
		// again.
		owner.removeLayoutListener( owner.stepOneView, this );

		owner.stepOneView.setAlpha( 0f );
		owner.stepOneView.requestLayout( );

		owner.stepOneReady = true;
		owner.startAnimationsIfReady( );
	}
}
