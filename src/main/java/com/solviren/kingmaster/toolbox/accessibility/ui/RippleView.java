package com.solviren.kingmaster.toolbox.accessibility.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that spreads from the view's centre and fades, once per startRipple (the wizard's "tap
 * here" hint).
 */
public class RippleView extends View
{
	private final Paint paint = new Paint( Paint.ANTI_ALIAS_FLAG );
	private float progress = -1f;

	public RippleView( Context context )
	{
		this( context, null );
	}

	public RippleView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		paint.setStyle( Paint.Style.STROKE );
		paint.setStrokeWidth( 4f );
		paint.setColor( 0xff2aa1ff );
	}

	public void startRipple( )
	{
		ValueAnimator animator = ValueAnimator.ofFloat( 0f, 1f );
		animator.setDuration( 600 );
		animator.addUpdateListener( new ValueAnimator.AnimatorUpdateListener( )
		{
			@Override
			public void onAnimationUpdate( ValueAnimator animation )
			{
				progress = ( ( Float ) animation.getAnimatedValue( ) ).floatValue( );
				if( progress >= 1f )
					progress = -1f;
				invalidate( );
			}
		} );
		animator.start( );
	}

	@Override
	protected void onDraw( Canvas canvas )
	{
		super.onDraw( canvas );
		if( progress < 0f )
			return;
		float radius = Math.min( getWidth( ), getHeight( ) ) / 2f * progress;
		paint.setAlpha( ( int ) ( 255 * ( 1f - progress ) ) );
		canvas.drawCircle( getWidth( ) / 2f, getHeight( ) / 2f, radius, paint );
	}
}
