package com.solviren.kingmaster.toolbox.accessibility.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the touch hint has popped up, the switch ripples and turns on, and step two slides in.
 */
class TouchAnimListener extends AnimatorListenerAdapter
{
	final AccessWizardAnimator owner;

	TouchAnimListener( AccessWizardAnimator animator )
	{
		owner = animator;
	}

	@Override
	public void onAnimationEnd( Animator animation )
	{
		owner.rippleView.startRipple( );
		owner.checkBox.setChecked( true );
		owner.stepTwoAnimator.start( );
	}
}
