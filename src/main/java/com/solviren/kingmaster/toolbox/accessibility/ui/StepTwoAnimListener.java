package com.solviren.kingmaster.toolbox.accessibility.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When step two has slid in, the open button grows in.
 */
class StepTwoAnimListener extends AnimatorListenerAdapter
{
	final AccessWizardAnimator owner;

	StepTwoAnimListener( AccessWizardAnimator animator )
	{
		owner = animator;
	}

	@Override
	public void onAnimationStart( Animator animation )
	{
		owner.stepTwoView.setAlpha( 0f );
	}

	@Override
	public void onAnimationEnd( Animator animation )
	{
		owner.openButtonAnimator.start( );
	}
}
