/*
 * One-shot layout listener that records the open button's measured height as the animation end
 * value. It then detaches itself, collapses the button to zero height and marks the button ready
 * before asking the animator to start.
 */
package com.solviren.kingmaster.toolbox.accessibility.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;

class ButtonLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final AccessWizardAnimator owner;

	ButtonLayoutListener( AccessWizardAnimator animator )
	{
		owner = animator;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onGlobalLayout()
	{
		owner.buttonEndY = owner.openButton.getHeight( );

		// The listener is removed before requestLayout below, so the collapse does not trigger it
		// again.
		owner.removeLayoutListener( owner.openButton, this );

		// collapse the button; it is grown back by the button animation
		owner.buttonStartY = 0;
		owner.openButton.getLayoutParams( ).height = owner.buttonStartY;
		owner.openButton.requestLayout( );

		owner.buttonReady = true;
		owner.startAnimationsIfReady( );
	}
}
