/*
 * One-tap button that runs a staged animation: IDLE, then STAGE_ROTATING, then STAGE_RESULT. A
 * click on the child tap button while IDLE starts a spinning frame and reports onClick to the
 * TapCallback. Each draw while rotating advances the spin and requests another frame; stopRotation
 * switches it to slowing down, and when the speed reaches zero playBounce starts an animator run
 * by its registered listeners. In the result stage the frame shrinks away and a result image grows
 * according to scaleFactor, and each press pulses the image and reports onReset. Outside code must
 * call stopRotation, or the frame keeps spinning.
 */
package com.solviren.master.main.ui.page.layer.mode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;

import android.animation.ValueAnimator;
import com.solviren.common.utils.pm.AppContext;
import com.kingstudio.purify.R;

public class KmModeTapView extends FrameLayout {
    private Drawable bgDrawable;
    private Drawable ringDrawable;
    private Drawable flashDrawable;
    private Drawable frameDrawable;
    private Drawable resultDrawable;

    private boolean pressed;

    private Button tapButton;

    private ValueAnimator pressUpAnimator;
    private ValueAnimator pressDownAnimator;
    private ValueAnimator bounceAnimator;

    /**
     * Stages held in state; only IDLE draws the children and accepts a click, and only
     * STAGE_RESULT reacts to presses.
     */
    private static final int IDLE = 1;
    private static final int STAGE_ROTATING = 2;
    private static final int STAGE_RESULT = 3;

    private static final int STATE_ROTATE_UNIFORM = 1;
    private static final int STATE_ROTATE_FLASH = 2;

    private int state = IDLE;
    private int rotateState;

    private float rotateSpeed = 1;
    private float rotation;
    /**
     * scaleFactor from 0 to 1 shrinks the rotating frame to 1 - scaleFactor of full size, and
     * above 1 it draws the result image at scaleFactor - 1, e.g. 0.25 gives a 75% frame and 2.0 a
     * full-size result.
     */
    float scaleFactor;
    float resultScale = 1.0f;

    TapCallback tapListener;

    public KmModeTapView(Context context) {
        this(context, null);
    }

    public KmModeTapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KmModeTapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDrawables();
    }

    private void initDrawables() {
        bgDrawable = AppContext.getResources().getDrawable(R.drawable.mode_tap_but_bg);
        ringDrawable = AppContext.getResources().getDrawable(R.drawable.battery_mode_one_tap_but_selector);
        flashDrawable = AppContext.getResources().getDrawable(R.drawable.mode_tap_but_flash);
        frameDrawable = AppContext.getResources().getDrawable(R.drawable.mode_tap_but_frame);
        resultDrawable = AppContext.getResources().getDrawable(R.drawable.mode_tap_but_result);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tapButton = (Button) findViewById(R.id.mode_tap_but);
        tapButton.setOnClickListener(new TapClickListener(this));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (bgDrawable != null) {
            // Every drawable gets the full view bounds, so each fills the view and the scales and
            // rotations about the centre apply to all alike.
            bgDrawable.setBounds(0, 0, r - l, b - t);
        }

        if (ringDrawable != null) {
            ringDrawable.setBounds(0, 0, r - l, b - t);
        }

        if (flashDrawable != null) {
            flashDrawable.setBounds(0, 0, r - l, b - t);
        }

        if (frameDrawable != null) {
            frameDrawable.setBounds(0, 0, r - l, b - t);
        }

        if (resultDrawable != null) {
            resultDrawable.setBounds(0, 0, r - l, b - t);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onPressDown();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onPressUp();
                break;
            default:
                break;
        }
        // Press handling runs before the event is passed on, so the tap button still receives it
        // and its click listener still fires.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Only the IDLE branch calls super.dispatchDraw, so the tap button and any other children
        // are drawn only in that stage.
        switch (state) {
            case STAGE_ROTATING:
                drawFrame(canvas);
                spinRotation(rotateState);
                break;
            case STAGE_RESULT:
                int saveCount = canvas.save();
                // resultScale below 1 is raised to 1, so the press pulse can enlarge the result
                // but never shrink it.
                resultScale = Math.max(resultScale, 1.0f);
                canvas.scale(resultScale, resultScale, getWidth() / 2, getHeight() / 2);
                drawResultPhase(canvas);
                canvas.restoreToCount(saveCount);
                break;
            default:
                super.dispatchDraw(canvas);
                if (pressed) {
                    drawPressOverlay(canvas);
                }
                break;
        }
    }

    private void drawPressOverlay(Canvas canvas) {
        if (ringDrawable != null) {
            int saveCount = canvas.save();
            canvas.scale(0.8f, 0.8f, getWidth() / 2, getHeight() / 2);
            ringDrawable.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

    private void drawFrame(Canvas canvas) {
        if (bgDrawable != null && frameDrawable != null) {
            bgDrawable.draw(canvas);
            int saveCount = canvas.save();
            canvas.rotate(rotation, getWidth() / 2, getHeight() / 2);
            frameDrawable.draw(canvas);
            canvas.restoreToCount(saveCount);
            // The flash layer is drawn after the restore, so it stays still over the rotating
            // frame; this step needs flashDrawable as well as the two checked drawables.
            flashDrawable.draw(canvas);
        }
    }

    private void drawResultPhase(Canvas canvas) {
        int saveCount = canvas.save();
        if (scaleFactor <= 1.0f) {
            canvas.scale(1 - scaleFactor, 1 - scaleFactor, getWidth() / 2, getHeight() / 2);
            drawFrame(canvas);
        } else {
            canvas.scale(scaleFactor - 1, scaleFactor - 1, getWidth() / 2, getHeight() / 2);
            if (resultDrawable != null) {
                resultDrawable.draw(canvas);
            }
        }
        canvas.restoreToCount(saveCount);
    }

    final void setState(int state) {
        this.state = state;
    }

    private void onPressDown() {
        pressed = true;
        invalidate();
        // Beyond the press overlay, a press matters only in the result stage, where it starts the
        // 1 to 1.05 pulse and asks the listener to reset.
        if (state == STAGE_RESULT) {
            playPressDown();
            if (tapListener != null) {
                tapListener.onReset();
            }
        }
    }

    private void onPressUp() {
        pressed = false;
        invalidate();
        if (state == STAGE_RESULT) {
            playPressUp();
        }
    }

    private void setRotateState(int rotateState) {
        this.rotateState = rotateState;
    }

    private void spinRotation(int rotateState) {
        if (rotateState == STATE_ROTATE_FLASH) {
            // Speed changes by 0.3 per frame, clamped to 0..21: speeding up from 1 reaches 21
            // after about 67 frames, and slowing from 21 reaches 0 after 70.
            rotateSpeed -= 0.3f;
        } else {
            rotateSpeed += 0.3f;
        }

        rotateSpeed = Math.max(rotateSpeed, 0);
        rotateSpeed = Math.min(rotateSpeed, 21);

        rotation += rotateSpeed;
        // A single subtraction is enough to wrap, because one step adds at most 21 degrees.
        rotation = rotation > 360 ? rotation - 360 : rotation;

        // At zero speed no further frame is requested, which ends the per-frame spin loop and
        // hands over to the bounce animator.
        if (rotateSpeed <= 0) {
            playBounce();
        } else {
            invalidate();
        }
    }

    private void startRotation() {
        setRotateState(STATE_ROTATE_UNIFORM);
        setState(STAGE_ROTATING);
        invalidate();
    }

    public void onTapClicked(View view) {
        // Clicks in any other stage are ignored, so a second tap during rotation neither restarts
        // it nor reports again.
        if (state == IDLE) {
            startRotation();
            if (tapListener != null) {
                tapListener.onClick(view);
            }
        }

    }

    public void stopRotation() {
        setRotateState(STATE_ROTATE_FLASH);
    }

    private void playBounce() {
        if (bounceAnimator == null) {
            // Created once and reused; over 700 ms its values go from 0 to 1, overshoot to 2.1 and
            // settle at 2.0, matching the 0-to-2 range that drawResultPhase interprets.
            bounceAnimator = ValueAnimator.ofFloat(0, 1.0f, 2.1f, 2.0f);
            bounceAnimator.setDuration(700);
            bounceAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            bounceAnimator.addUpdateListener(new TapAlphaUpdateListener(this));
            bounceAnimator.addListener(new TapStateListener(this));
        }
        bounceAnimator.start();
    }

    public void updateButtonText() {
        if (tapButton != null) {
            tapButton.setText(AppContext.getResources().getString(R.string.battery_save_one_tap));
        }
    }

    public void setStateAndShow(int state) {
        setState(state);
        if (state == STAGE_RESULT) {
            // 2.0 makes drawResultPhase draw the result image at full size at once, skipping the
            // frame-shrinking part.
            scaleFactor = 2.0f;
        }
        invalidate();
    }

    private void playPressDown() {
        if (pressDownAnimator == null) {
            // Each pulse runs 50 ms between 1 and 1.05, with press down growing and press up
            // shrinking back.
            pressDownAnimator = ValueAnimator.ofFloat(1, 1.05f);
            pressDownAnimator.setDuration(50);
            pressDownAnimator.addUpdateListener(new TapPulseUpdateListener(this));
            pressDownAnimator.addListener(new TapEndListener(this));
        }
        pressDownAnimator.start();
    }

    private void playPressUp() {
        if (pressUpAnimator == null) {
            pressUpAnimator = ValueAnimator.ofFloat(1.05f, 1);
            pressUpAnimator.setDuration(50);
            pressUpAnimator.addUpdateListener(new TapRippleUpdateListener(this));
            pressUpAnimator.addListener(new TapRippleEndListener(this));
        }
        pressUpAnimator.start();
    }

    public void setTapListener(TapCallback tapListener) {
        this.tapListener = tapListener;
    }
}
