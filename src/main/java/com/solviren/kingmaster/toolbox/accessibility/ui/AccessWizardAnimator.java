/*
 * Plays the entrance animation of the accessibility wizard layout. bindViews finds the step
 * containers, checkbox, ripple view, touch image and open button, then attaches one global-layout
 * listener to each step container and one to the button. Each listener records its view's measured
 * height, detaches itself, hides or collapses the view, sets its ready flag and calls
 * startAnimationsIfReady. Once all three flags are true, the four animators are built from those
 * heights, and only the step-one set is started here, after a one-second delay; the others are
 * kept in fields. bindViews must run before setOpenClickListener, which uses openButton.
 */
package com.solviren.kingmaster.toolbox.accessibility.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import com.solviren.R;
import com.solviren.common.uilib.QSwitchCheckBox;

import java.util.concurrent.atomic.AtomicBoolean;

public class AccessWizardAnimator
{

	View stepOneView;
	View stepTwoView;

	RippleView rippleView;

	ImageView touchImage;

	QSwitchCheckBox checkBox;

	Button openButton;

	/**
	 * Filled in by the layout listeners and used as the slide-in distance; it stays zero until the
	 * first layout pass.
	 */
	int stepOneHeight = 0;
	int stepTwoHeight = 0;
	/**
	 * buttonEndY is the button's measured height and buttonStartY is the collapsed height of zero;
	 * together they are the translationY range of the button animator.
	 */
	int buttonEndY;
	int buttonStartY;
	/**
	 * There is one flag per layout listener, and all three must be true before any animator is
	 * built.
	 */
	boolean stepOneReady = false;

	boolean stepTwoReady = false;

	boolean buttonReady = false;

	private AnimatorSet stepOneAnimator;

	AnimatorSet stepTwoAnimator;

	ObjectAnimator openButtonAnimator;

	AnimatorSet touchAnimator;

	/**
	 * Makes the build-and-start in startAnimationsIfReady happen at most once, even if the method
	 * is reached again.
	 */
	private AtomicBoolean started = new AtomicBoolean( false );

	public void bindViews(View v)
	{
		this.stepOneView = v.findViewById( R.id.step_one_container );
		this.stepTwoView = v.findViewById( R.id.step_two_container );

		this.checkBox = (QSwitchCheckBox) v.findViewById( R.id.checkbox );
		this.rippleView = (RippleView) v.findViewById( R.id.ripple_view );
		this.touchImage = (ImageView) v.findViewById( R.id.touch_image );

		this.openButton = (Button) v.findViewById( R.id.open_button );

		touchImage.setVisibility( View.INVISIBLE );
		stepOneView.getViewTreeObserver( ).addOnGlobalLayoutListener( new StepOneLayoutListener( AccessWizardAnimator.this ) );
		stepTwoView.getViewTreeObserver( ).addOnGlobalLayoutListener( new StepTwoLayoutListener( AccessWizardAnimator.this ) );
		openButton.getViewTreeObserver( ).addOnGlobalLayoutListener( new ButtonLayoutListener( AccessWizardAnimator.this ) );

	}

	/**
	 * Detaches a global-layout listener. Below API 16 it uses removeGlobalOnLayoutListener,
	 * because removeOnGlobalLayoutListener does not exist there. Any Throwable is swallowed, so
	 * the calling layout callback carries on.
	 */
	final void removeLayoutListener(@NonNull View v,
			@NonNull ViewTreeObserver.OnGlobalLayoutListener listener)
	{
		try
		{
			if( Build.VERSION.SDK_INT < 16 )
			{
				v.getViewTreeObserver( ).removeGlobalOnLayoutListener( listener );
			}
			else
			{
				v.getViewTreeObserver( ).removeOnGlobalLayoutListener( listener );
			}
		}
		catch( Throwable th )
		{

		}
	}

	public void setOpenClickListener(View.OnClickListener listener)
	{
		openButton.setOnClickListener( listener );
	}

	/**
	 * Each layout listener calls this, and they can finish in any order, so only the last one to
	 * set its flag gets past the first check. The animators are built only at this point because
	 * they read the heights the listeners captured; built earlier, they would slide from zero. The
	 * touch, step-two and button animators are configured here but not started.
	 */
	public void startAnimationsIfReady()
	{
		if( stepOneReady && stepTwoReady && buttonReady )
		{
			if( started.compareAndSet( false, true ) )
			{
				startStepOneAnimation( );
				startTouchAnimation();
				startStepTwoAnimation();
				startButtonAnimation( );
				// The delay is set just before starting because startStepOneAnimation sets none.
				stepOneAnimator.setStartDelay( 1000 );
				stepOneAnimator.start();
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void startTouchAnimation()
	{
		touchAnimator = new AnimatorSet( );
		// The pivot is placed at the centre so the 0.45-to-1 scale grows around the middle. For
		// example, a 49-pixel-wide image gets pivotX 24 through integer division.
		touchImage.setPivotX( touchImage.getWidth( ) / 2 );
		touchImage.setPivotY( touchImage.getHeight( ) / 2 );

		touchAnimator.playTogether(
				ObjectAnimator.ofFloat( touchImage, "scaleX", 0.45f, 1f ),
				ObjectAnimator.ofFloat( touchImage, "scaleY", 0.45f, 1f ),
				ObjectAnimator.ofFloat( touchImage, "alpha", 0f, 1f ) );

		touchAnimator.setDuration( 300 );
		touchAnimator.setInterpolator( new BounceInterpolator( ) );
		touchAnimator.setStartDelay( 0 );
		touchAnimator.addListener( new TouchAnimListener( AccessWizardAnimator.this ) );
	}



	/**
	 * Builds a 500 ms set that slides the step-two container up by its own height (translationY
	 * from stepTwoHeight to 0) while fading it in.
	 */
	private void startStepTwoAnimation()
	{
		stepTwoAnimator = new AnimatorSet( );

		stepTwoAnimator.playTogether(
				ObjectAnimator.ofInt( stepTwoView, "translationY", stepTwoHeight, 0 ),
				ObjectAnimator.ofFloat( stepTwoView, "alpha", 0f, 1f ) );

		stepTwoAnimator.setDuration( 500 );
		stepTwoAnimator.setInterpolator( new AccelerateDecelerateInterpolator( ) );
		stepTwoAnimator.setStartDelay( 0 );
		stepTwoAnimator.addListener( new StepTwoAnimListener( AccessWizardAnimator.this ) );
	}

	private void startButtonAnimation()
	{
		// Runs from buttonStartY, which is 0, to buttonEndY, the button's own height, over 500 ms
		// after a 200 ms delay.
		openButtonAnimator = ObjectAnimator.ofInt( openButton, "translationY", buttonStartY, buttonEndY );
		openButtonAnimator.addUpdateListener( new ButtonAnimUpdateListener( AccessWizardAnimator.this ) );
		openButtonAnimator.setDuration( 500 );
		openButtonAnimator.setInterpolator( new AccelerateDecelerateInterpolator( ) );
		openButtonAnimator.setStartDelay( 200 );
	}

	/**
	 * Same slide-and-fade as step two, but using stepOneHeight; startAnimationsIfReady supplies
	 * the start delay.
	 */
	private void startStepOneAnimation()
	{
		stepOneAnimator = new AnimatorSet( );
		stepOneAnimator.playTogether(
				ObjectAnimator.ofInt( stepOneView, "translationY", stepOneHeight, 0 ),
				ObjectAnimator.ofFloat( stepOneView, "alpha", 0f, 1f ) );
		stepOneAnimator.setDuration( 500 );
		stepOneAnimator.setInterpolator( new AccelerateDecelerateInterpolator( ) );
		stepOneAnimator.addListener( new StepOneAnimListener( AccessWizardAnimator.this ) );
	}


}
