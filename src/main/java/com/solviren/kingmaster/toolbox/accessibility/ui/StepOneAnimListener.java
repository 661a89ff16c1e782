package com.solviren.kingmaster.toolbox.accessibility.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When step one has slid in, the touch hint pops up on its switch.
 */
class StepOneAnimListener extends AnimatorListenerAdapter
{
	final AccessWizardAnimator owner;

	StepOneAnimListener( AccessWizardAnimator animator )
	{
		owner = animator;
	}

	@Override
	public void onAnimationEnd( Animator animation )
	{
		owner.touchImage.setVisibility( android.view.View.VISIBLE );
		owner.touchAnimator.start( );
	}
}
