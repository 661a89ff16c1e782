/*
 * Chains animators for PurifyingView: when the watched animator ends, it starts the view's
 * nextAnimator, which must be set before that end arrives.
 */
package com.solviren.kingmaster.toolbox.accessibility.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PurifyAnimEndListener extends AnimatorListenerAdapter
{
	final PurifyingView owner;

	PurifyAnimEndListener( PurifyingView page )
	{
		owner = page;
	}

	@Override
	public void onAnimationEnd( Animator animator )
	{
		super.onAnimationEnd( animator );
		owner.nextAnimator.start( );
	}
}
