package com.solviren.kingmaster.toolbox.accessibility.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * The kill progress shown over the screen while apps are stopped through accessibility: a ring
 * filled by the share of apps stopped so far, the count and the memory score, a scanning arc while
 * the kill runs, each stopped app coming onto the ring as a dot that leaves a cycle later, and a
 * cancel mark in the top right corner. The view fades in, then the scan runs until finishPurify.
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
	int total;
	int killed;
	float score;
	boolean showScore;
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
		paint.setTextAlign( Paint.Align.CENTER );
	}

	public void setOnCancelClickListener( FloatCancelListener listener )
	{
		cancelListener = listener;
	}

	/** The number of apps to stop, the score they stand for, and whether the score shows. */
	public void setProgress( int total, float score, boolean showScore )
	{
		this.total = total;
		this.killed = 0;
		this.score = score;
		this.showScore = showScore;
		invalidate( );
	}

	/** The number of apps stopped so far; each newly stopped one comes onto the ring next cycle. */
	public void updateProgress( int killed )
	{
		killed = Math.max( 0, Math.min( killed, total ) );
		synchronized( pendingItems )
		{
			for( int i = this.killed + 1; i <= killed; i++ )
				pendingItems.add( new PurifyItem( ( i * 47F ) % 360F ) );
		}
		this.killed = killed;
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

	/** Stops the scan, shows every app as stopped, then runs next. */
	public void finishPurify( Runnable next )
	{
		if( fadeAnimator != null )
		{
			fadeAnimator.removeAllListeners( );
			fadeAnimator.cancel( );
			nextAnimator.cancel( );
			fadeAnimator = null;
		}
		killed = total;
		invalidate( );
		if( next != null )
			next.run( );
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

	private float cancelSize( )
	{
		return 48 * getResources( ).getDisplayMetrics( ).density;
	}

	@Override
	protected void onDraw( Canvas canvas )
	{
		super.onDraw( canvas );
		float density = getResources( ).getDisplayMetrics( ).density;
		float cx = getWidth( ) / 2F;
		float cy = getHeight( ) / 2F;
		float r = Math.min( getWidth( ), getHeight( ) ) / 4F;
		ring.set( cx - r, cy - r, cx + r, cy + r );
		paint.setStyle( Paint.Style.STROKE );
		paint.setStrokeWidth( 6 * density );
		paint.setColor( Color.WHITE );
		paint.setAlpha( drawState.secondaryAlpha );
		canvas.drawOval( ring, paint );
		paint.setAlpha( drawState.primaryAlpha );
		canvas.drawArc( ring, -90F, total > 0 ? 360F * killed / total : 0F, false, paint );
		// The scan length (0 to 200) is the scanning arc's sweep, in degrees.
		paint.setColor( 0xff2b9af3 );
		paint.setAlpha( drawState.primaryAlpha );
		canvas.drawArc( ring, drawState.arcStart + drawState.currentOffset % 360F, drawState.scanLength, false, paint );
		paint.setStyle( Paint.Style.FILL );
		paint.setColor( Color.WHITE );
		drawItems( canvas, drawState.inItems, cx, cy, r, density );
		drawItems( canvas, drawState.outItems, cx, cy, r, density );
		paint.setAlpha( drawState.primaryAlpha );
		paint.setTextSize( 28 * density );
		canvas.drawText( killed + "/" + total, cx, cy + 10 * density, paint );
		if( showScore )
		{
			paint.setTextSize( 14 * density );
			canvas.drawText( String.valueOf( ( int ) score ), cx, cy + r + 24 * density, paint );
		}
		float c = cancelSize( );
		paint.setStrokeWidth( 2 * density );
		canvas.drawLine( getWidth( ) - c * 0.7F, c * 0.3F, getWidth( ) - c * 0.3F, c * 0.7F, paint );
		canvas.drawLine( getWidth( ) - c * 0.3F, c * 0.3F, getWidth( ) - c * 0.7F, c * 0.7F, paint );
	}

	private void drawItems( Canvas canvas, List items, float cx, float cy, float radius, float density )
	{
		for( Object o : items )
		{
			PurifyItem item = ( PurifyItem ) o;
			double a = Math.toRadians( item.angle );
			float r = radius + item.offset * density;
			paint.setAlpha( Math.min( item.alpha, drawState.primaryAlpha ) );
			canvas.drawCircle( cx + ( float ) ( Math.cos( a ) * r ), cy + ( float ) ( Math.sin( a ) * r ), 3 * density, paint );
		}
	}

	@Override
	public boolean onTouchEvent( MotionEvent event )
	{
		if( event.getAction( ) == MotionEvent.ACTION_UP && cancelListener != null
				&& event.getX( ) >= getWidth( ) - cancelSize( ) && event.getY( ) <= cancelSize( ) )
		{
			cancelListener.onCancelClick( );
		}
		return true;
	}
}
