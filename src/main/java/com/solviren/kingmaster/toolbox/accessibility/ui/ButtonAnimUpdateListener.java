package com.solviren.kingmaster.toolbox.accessibility.ui;

import android.animation.ValueAnimator;

/**
 * Grows the collapsed open button back to its measured height as the animation runs.
 */
class ButtonAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
	final AccessWizardAnimator owner;

	ButtonAnimUpdateListener( AccessWizardAnimator animator )
	{
		owner = animator;
	}

	@Override
	public void onAnimationUpdate( ValueAnimator animation )
	{
		owner.openButton.getLayoutParams( ).height = ( ( Integer ) animation.getAnimatedValue( ) ).intValue( );
		owner.openButton.requestLayout( );
	}
}
