/*
 * Per-frame update for PurifyingView. It spins the rotation and uses the animated phase to move a
 * scan segment through three stages: grow, item transition and slide-out. It then notifies
 * frameCallback and redraws. The pendingAdvance flag is raised during slide-out and lets the next
 * grow frame, or the first frame at phase 4 or above, move the base offset 200 units ahead once.
 */
package com.solviren.kingmaster.toolbox.accessibility.ui;

import android.animation.ValueAnimator;

import com.solviren.common.utils.pm.Logger;

import java.util.Iterator;

class PurifyFrameListener implements ValueAnimator.AnimatorUpdateListener
{
	final PurifyingView owner;

	PurifyFrameListener( PurifyingView page )
	{
		owner = page;
	}

	@Override
	public void onAnimationUpdate( ValueAnimator animator )
	{
		// Adds 2 degrees per frame and wraps at 360, so 359 becomes 1.
		owner.drawState.rotation = ( owner.drawState.rotation + 2F ) % 360F;
		owner.updateRotation( );
		float phase = ( ( Float ) animator.getAnimatedValue( ) ).floatValue( );
		if( phase < 1.0F )
		{
			// For example, phase 0.25 gives a scan length of 50.
			float grow = phase / 1.0F;
			// Consumes a pending advance when the phase drops back below 1 without having reached
			// 4.
			if( owner.pendingAdvance )
			{
				Logger.debug( "PurifyingView", "next animator" );
				owner.pendingAdvance = false;
				owner.drawState.baseOffset = owner.drawState.baseOffset + 200F;
				owner.drawState.currentOffset = owner.drawState.baseOffset;
			}
			owner.drawState.scanLength = grow * 200F;
			owner.drawState.expanded = false;
		}
		else if( phase < 3F )
		{
			// Maps 1–3 onto 0–1, e.g. phase = 2 gives 0.5.
			float progress = ( phase - 1.0F ) / 2.0F;
			owner.drawState.scanLength = 200F;
			owner.drawState.expanded = true;
			PurifyItem inItem;
			// The for-loop's update clause calls updateIn after the body fetches each item, so
			// every in-item gets the same progress.
			for( Iterator inIt = owner.drawState.inItems.iterator( ); inIt.hasNext( ); inItem.updateIn( progress ) )
				inItem = ( PurifyItem ) inIt.next( );

			// Each out-item gets the same progress value through updateOut.
			Iterator outIt = owner.drawState.outItems.iterator( );
			do
			{
				if( !outIt.hasNext( ) )
					break;
				PurifyItem outItem = ( PurifyItem ) outIt.next( );
				outItem.updateOut( progress );
			}
			while( true );
		}
		else if( phase < 4F )
		{
			// E.g. phase = 3.5 gives 100, so the offset is base + 100 and the scan length is 100.
			float shift = ( ( phase - 3F ) / 1.0F ) * 200F;
			owner.drawState.currentOffset = owner.drawState.baseOffset + shift;
			owner.drawState.scanLength = 200F - shift;
			owner.drawState.expanded = false;
			// Raised once per pass, so the next advance adds exactly 200 to the base.
			if( !owner.pendingAdvance )
				owner.pendingAdvance = true;
		}
		else if( owner.pendingAdvance )
		{
			Logger.debug( "PurifyingView", "next animator" );
			owner.pendingAdvance = false;
			owner.drawState.baseOffset = owner.drawState.baseOffset + 200F;
			owner.drawState.currentOffset = owner.drawState.baseOffset;
		}
		if( owner.frameCallback != null )
			owner.frameCallback.onFrame( );
		owner.invalidate( );
	}
}
