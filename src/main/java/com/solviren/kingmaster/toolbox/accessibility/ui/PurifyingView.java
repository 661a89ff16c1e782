package com.solviren.kingmaster.toolbox.accessibility.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * The progress of a clean without root: a scanning arc turns on a ring with the memory score in
 * its centre, and each stopped app comes onto the ring as a dot that leaves again in the next
 * cycle. The view fades in, then the scan runs until finishPurify. A tap on it is a cancel tap.
 */
public class PurifyingView extends View
{
	interface FrameCallback
	{
		void onFrame( );
	}

	/** What the next frame draws; the animator listeners update it. */
	static class DrawState
	{
		int primaryAlpha;
		int secondaryAlpha;
		float rotation;
		float arcStart = -90F;
		float baseOffset;
		float currentOffset;
		float scanLength;
		boolean expanded;
		List inItems = new ArrayList( );
		List outItems = new ArrayList( );
	}

	final DrawState drawState = new DrawState( );
	boolean pendingAdvance;
	FrameCallback frameCallback;
	ValueAnimator nextAnimator;
	private ValueAnimator fadeAnimator;
	private FloatCancelListener cancelListener;
	private int progress;
	private int score;
	private final List pendingItems = new ArrayList( );
	private float lastBase;
	private final Paint paint = new Paint( Paint.ANTI_ALIAS_FLAG );
	private final RectF ring = new RectF( );

	public PurifyingView( Context context )
	{
		this( context, null );
	}

	public PurifyingView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		setOnClickListener( new OnClickListener( )
		{
			@Override
			public void onClick( View v )
			{
				if( cancelListener != null )
					cancelListener.onCancelClick( );
			}
		} );
	}

	public void setOnCancelClickListener( FloatCancelListener listener )
	{
		cancelListener = listener;
	}

	/** Sets the number of apps to stop and the memory score shown. */
	public void setProgress( int progress, int score, boolean animate )
	{
		this.progress = progress;
		this.score = score;
		if( !animate )
			drawState.primaryAlpha = drawState.secondaryAlpha = 255;
		invalidate( );
	}

	/** One more app stopped: its dot comes onto the ring in the next cycle. */
	public void updateProgress( int value )
	{
		synchronized( pendingItems )
		{
			pendingItems.add( new PurifyItem( ( value * 47F ) % 360F ) );
		}
		progress = value;
		postInvalidate( );
	}

	/** Fades the view in, then runs the scan until finishPurify. */
	public void startPurify( )
	{
		if( fadeAnimator != null )
			return;
		nextAnimator = ValueAnimator.ofFloat( 0F, 4F );
		nextAnimator.setDuration( 2000L );
		nextAnimator.setRepeatCount( ValueAnimator.INFINITE );
		nextAnimator.setInterpolator( new LinearInterpolator( ) );
		nextAnimator.addUpdateListener( new PurifyFrameListener( this ) );
		fadeAnimator = ValueAnimator.ofFloat( 0F, 1F );
		fadeAnimator.setDuration( 300L );
		fadeAnimator.addUpdateListener( new PurifyAlphaListener( this ) );
		fadeAnimator.addListener( new PurifyAnimEndListener( this ) );
		fadeAnimator.start( );
	}

	/** Stops the scan on the main thread, then runs the task (if any) there. */
	public void finishPurify( final Runnable task )
	{
		new Handler( Looper.getMainLooper( ) ).post( new Runnable( )
		{
			@Override
			public void run( )
			{
				if( fadeAnimator != null )
				{
					fadeAnimator.removeAllListeners( );
					fadeAnimator.cancel( );
					nextAnimator.cancel( );
					fadeAnimator = null;
				}
				if( task != null )
					task.run( );
			}
		} );
	}

	/**
	 * Turns the arc. Once per cycle, after the scan advanced its base: the dots on the ring leave,
	 * and the apps stopped meanwhile come in.
	 */
	void updateRotation( )
	{
		drawState.arcStart = drawState.rotation - 90F;
		if( drawState.baseOffset != lastBase )
		{
			lastBase = drawState.baseOffset;
			drawState.outItems = drawState.inItems;
			synchronized( pendingItems )
			{
				drawState.inItems = new ArrayList( pendingItems );
				pendingItems.clear( );
			}
		}
	}

	@Override
	protected void onDraw( Canvas canvas )
	{
		super.onDraw( canvas );
		float cx = getWidth( ) / 2F;
		float cy = getHeight( ) / 2F;
		float radius = Math.min( cx, cy ) * 0.6F;
		ring.set( cx - radius, cy - radius, cx + radius, cy + radius );
		paint.setStyle( Paint.Style.STROKE );
		paint.setStrokeWidth( 4F );
		paint.setColor( Color.WHITE );
		paint.setAlpha( drawState.secondaryAlpha );
		canvas.drawOval( ring, paint );
		paint.setStrokeWidth( 8F );
		paint.setAlpha( drawState.primaryAlpha );
		// The scan length (0 to 200) is the arc's sweep, in degrees.
		canvas.drawArc( ring, drawState.arcStart + drawState.currentOffset % 360F, drawState.scanLength, false, paint );
		paint.setStyle( Paint.Style.FILL );
		drawItems( canvas, drawState.inItems, cx, cy, radius );
		drawItems( canvas, drawState.outItems, cx, cy, radius );
		paint.setAlpha( drawState.primaryAlpha );
		paint.setTextAlign( Paint.Align.CENTER );
		paint.setTextSize( radius / 2F );
		canvas.drawText( String.valueOf( score ), cx, cy + radius / 6F, paint );
		paint.setTextSize( radius / 5F );
		canvas.drawText( String.valueOf( progress ), cx, cy + radius / 2F, paint );
	}

	private void drawItems( Canvas canvas, List items, float cx, float cy, float radius )
	{
		for( Object o : items )
		{
			PurifyItem item = ( PurifyItem ) o;
			double a = Math.toRadians( item.angle );
			float r = radius + item.offset;
			paint.setAlpha( Math.min( item.alpha, drawState.primaryAlpha ) );
			canvas.drawCircle( cx + ( float ) ( Math.cos( a ) * r ), cy + ( float ) ( Math.sin( a ) * r ), 6F, paint );
		}
	}
}
