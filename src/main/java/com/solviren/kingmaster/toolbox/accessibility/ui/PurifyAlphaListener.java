/*
 * Turns each animated value into the view's two alpha levels and redraws the view.
 */
package com.solviren.kingmaster.toolbox.accessibility.ui;

import android.animation.ValueAnimator;

class PurifyAlphaListener implements ValueAnimator.AnimatorUpdateListener
{
	final PurifyingView owner;

	PurifyAlphaListener( PurifyingView page )
	{
		owner = page;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animator)
	{
		float value = ( ( Float ) animator.getAnimatedValue( ) ).floatValue( );
		// The secondary level is about half the primary: a value of 0.5 gives 127 and 64, because
		// the cast truncates.
		owner.drawState.primaryAlpha = ( int ) ( value * 255F );
		owner.drawState.secondaryAlpha = ( int ) ( value * 128F );
		owner.invalidate( );
	}
}
