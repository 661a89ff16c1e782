/*
 * One-shot layout listener that records step two's measured height as the slide-in distance. It
 * then detaches itself, makes the container transparent and marks step two ready before asking the
 * animator to start.
 */
package com.solviren.kingmaster.toolbox.accessibility.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;

class StepTwoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{

	final AccessWizardAnimator owner;

	StepTwoLayoutListener( AccessWizardAnimator animator )
	{
		owner = animator;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onGlobalLayout()
	{
		owner.stepTwoHeight = owner.stepTwoView.getHeight( );

		// Detached before requestLayout below, so the extra layout pass does not run this listener
		// again.
		owner.removeLayoutListener( owner.stepTwoView, this );

		owner.stepTwoView.setAlpha( 0f );
		owner.stepTwoView.requestLayout( );

		owner.stepTwoReady = true;
		owner.startAnimationsIfReady( );
	}

}
