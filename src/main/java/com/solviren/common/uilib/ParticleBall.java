/*
 * Draws a circular ball with two rotating rings (ticks and dots), optional particles, a rotating
 * hexagon, a bottom action button, a purify button and text labels. Most animated values live in a
 * BallState object and are advanced by several ValueAnimators. layoutSizes recomputes every size
 * and rect whenever the size or layout changes. onDraw then paints the layers in a fixed order,
 * with the external EffectRenderer drawn in the ball's local coordinates only while idle is false.
 * onTouchEvent routes presses to the bottom button, the purify button or the ball itself depending
 * on purifying, and starts animations on release; with no renderer set it defers entirely to View.
 */
package com.solviren.common.uilib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import android.animation.ValueAnimator;
import com.solviren.common.uilib.effect.EffectController;
import com.solviren.common.uilib.effect.EffectRenderer;
import com.solviren.common.uilib.effect.ProcessCallback;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.common.utils.pm.Logger;
import com.solviren.common.utils.system.DisplayUtil;
import com.solviren.common.utils.misc.ThemeUtil;
import com.solviren.master.main.ui.page.scenes.ScenesManager;
import com.solviren.masterlib.helper.FontLoader;
import com.kingstudio.purify.R;

import java.util.Vector;

public class ParticleBall extends View {

    // Colors
    private static final int blueColor = Color.parseColor("#ff2089fc");
    private static final int paleBlueColor = Color.parseColor("#f6fbff");
    private int lightBlueColor = Color.parseColor("#ffa8cfff");
    private static final int orangeColor = Color.parseColor("#ff5722");
    /**
     * Static, so it is read from AppContext when the class loads and shared by every instance;
     * setButtonDesc on one view changes the text measured and drawn by all of them.
     */
    private static String buttonText = AppContext.getContext().getString(R.string.speed_up);

    /**
     * Given in dp and converted once in init, e.g. 40 at density 2 becomes 80 px; calling init
     * twice would scale it again.
     */
    private float iconSize = 40;
    final float fixedWidth = 129;
    final float fixedHeight = 24;

    final float scaleFactor = 1.5f;
    /**
     * Kept on a 0–100 scale; animatePercentage always starts its animator from this current value.
     */
    float percentage = 100;

    private boolean enabled = true;

    // Texts
    private String badText = AppContext.getContext().getString(R.string.opt_status_bad);
    private String goodText = AppContext.getContext().getString(R.string.opt_status_good);
    private String veryGoodText = AppContext.getContext().getString(R.string.opt_status_very_good);
    private String statusText = "";

    private String purifyNote = AppContext.getContext().getString(R.string.purify_note);
    private String purifyNoteAuto = AppContext.getContext().getString(R.string.purify_note_auto);
    private String engineStoppedText = AppContext.getContext().getString(R.string.setting_pure_engine_is_stoped);
    private String permissionButtonText = AppContext.getContext().getString(R.string.permission_btn_open);

    // Paint colors
    private int deepBlueColor = Color.parseColor("#007fea");
    private int pressedBlueColor = Color.parseColor("#ff2089fc");
    private int whiteColor = Color.parseColor("#FFFFFFFF");

    /**
     * While true, onDraw skips both the bottom button and the external renderer.
     */
    public boolean idle = true;
    private boolean pressedButton = false;

    private boolean pressedPurify = false;

    private Paint ballPaint;
    private Paint particlePaint;
    private Paint titlePaint;
    private Paint subtitlePaint;
    private Paint smallTextPaint;
    private Paint buttonTextPaint;
    private Paint hexStrokePaint;
    private Paint labelPaint;
    private Paint checkPaint;
    private boolean scaleEnabled = false;
    private boolean particlesVisible = false;
    boolean ringsVisible = true;
    private boolean hexVisible = false;
    boolean flagJ = false;
    boolean flagK = false;
    private boolean labelsVisible = false;

    private boolean purifyPressed = false;
    /**
     * Switches both drawing and touch handling: the purify button and stopped-engine text are
     * drawn, the hexagon is hidden, and presses go to purifyRect instead of buttonRect or the
     * ball.
     */
    boolean purifying = false;
    private boolean locked = false;

    /**
     * Set by startClickEffect and endClickEffect; records whether the finger was lifted inside the
     * ball while clickAnimator was still running (true) or moved out (false).
     */
    boolean clickReleased = false;
    boolean clickHeld = false;

    private boolean showWaitText = true;
    private boolean showClearingText = false;

    BallState ballState;
    private ParticleBallHandler handler = new ParticleBallHandler(this);

    float centerX;
    float centerY;

    RectF purifyRect;
    RectF buttonRect;

    float radius;
    private float textSize;
    private float textBaselineY;
    float cornerRadius;

    float density;

    private String waitText = AppContext.getContext().getString(R.string.app_wait_for_clear);
    private String clearingText = AppContext.getContext().getString(R.string.clearing_app);

    private String purifyTotal = "";
    private String purifyDecrease = "";

    /**
     * Holds the width of buttonRect as computed in layoutSizes.
     */
    float labelShift = 0;
    private float textOffset;

    private Drawable lockIcon;
    private int viewWidth;
    private int viewHeight;

    private boolean lockerWarning = false;
    private ValueAnimator tapAnimator;
    private ValueAnimator purifyAnimator;
    private ValueAnimator progressAnimator;
    private boolean clickEffectEnabled = false;
    private EffectRenderer particleBall;
    ValueAnimator clickAnimator;
    private Path hexPath;

    private ProcessCallback particleCallback = new CallbackImpl(this);
    EffectController particleListener;

    /**
     * One listener instance is attached to every progressAnimator that animatePercentage creates,
     * so it is reused across animations.
     */
    private final ValueAnimator.AnimatorUpdateListener updateListener = new ParticleUpdateListener(this);

    final PulseScaler pulseScaler = new PulseScaler(this, 0.9f, 1.11f, 1.05f, 1.07f, 1.6666666f, 500.0f);

    public ParticleBall(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public ParticleBall(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Text sizes are not set here because they depend on radius, which layoutSizes fills in
        // once the view has a size.
        density = context.getResources().getDisplayMetrics().density;
        Typeface normalFont = FontLoader.getTypeface(0);

        iconSize *= density;

        // Flag 1 is Paint.ANTI_ALIAS_FLAG, used for every paint built here.
        ballPaint = new Paint(1);
        ballPaint.setColor(blueColor);
        ballPaint.setStyle(Paint.Style.FILL);
        ballPaint.setStrokeWidth(density / 2.0f);

        particlePaint = new Paint(1);
        particlePaint.setColor(lightBlueColor);
        particlePaint.setStyle(Paint.Style.FILL);
        particlePaint.setStrokeWidth(density / 2.0f);

        titlePaint = new Paint(1);
        titlePaint.setColor(-1);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setTypeface(normalFont);

        subtitlePaint = new Paint(1);
        subtitlePaint.setColor(-1);
        subtitlePaint.setStyle(Paint.Style.FILL);
        subtitlePaint.setTypeface(normalFont);

        smallTextPaint = new Paint(1);
        smallTextPaint.setColor(-1);
        smallTextPaint.setStyle(Paint.Style.FILL);
        smallTextPaint.setTypeface(normalFont);

        buttonTextPaint = new Paint(1);
        buttonTextPaint.setStyle(Paint.Style.FILL);
        buttonTextPaint.setTextAlign(Paint.Align.CENTER);

        hexStrokePaint = new Paint(1);
        hexStrokePaint.setStyle(Paint.Style.STROKE);
        hexStrokePaint.setColor(-1);
        hexStrokePaint.setStrokeWidth(density * 3.0f);

        labelPaint = new Paint(1);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(-1);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTypeface(normalFont);

        checkPaint = new Paint(1);
        checkPaint.setStyle(Paint.Style.FILL);
        checkPaint.setColor(-1);
        checkPaint.setStrokeWidth(density);
        checkPaint.setTextAlign(Paint.Align.CENTER);
        checkPaint.setAlpha(180);

        // Must exist before the first size change, because layoutSizes calls
        // ballState.updateLayout.
        ballState = new BallState(this);

        hexPath = new Path();
        buttonRect = new RectF();
        purifyRect = new RectF();

        lockIcon = context.getResources().getDrawable(R.drawable.lock_purify_stop);

        // Runs 0 to 1 linearly over 150 ms; startClickEffect plays it forward and endClickEffect
        // reverses it once the press has fully grown.
        clickAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        clickAnimator.setInterpolator(new LinearInterpolator());
        clickAnimator.setDuration(150L);
        clickAnimator.addUpdateListener(new TapUpdateListener(this));
        clickAnimator.addListener(new TapAnimListener(this));
    }

    @Override
    protected void onMeasure(int width, int height) {
        super.onMeasure(width, height);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        layoutSizes(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Takes absolute differences of the bounds, so the same sizing as onSizeChanged is applied
        // on every layout pass.
        layoutSizes(Math.abs(right - left), Math.abs(bottom - top));
    }

    private void layoutSizes(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        // Every other dimension scales from radius. For a 1080 px wide view, radius is about
        // 284.2, title text about 198.9, subtitle about 66.3, small text about 45.2 and button
        // text about 48.2.
        radius = viewWidth / 3.8f;
        centerX = viewWidth / 2.0f;
        centerY = viewHeight / 2.0f;
        textSize = radius * 0.7f;
        titlePaint.setTextSize(textSize);
        subtitlePaint.setTextSize(textSize / 3.0f);
        smallTextPaint.setTextSize(textSize / 4.4f);
        smallTextPaint.setTextAlign(Paint.Align.CENTER);
        buttonTextPaint.setTextSize(radius / 5.9f);

        float buttonHeight = radius * 0.365f;
        float displayWidth = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        float minButtonWidth = displayWidth * 4.0f / 5.0f;
        float desiredWidth = buttonTextPaint.measureText(buttonText) + radius / 5.6f;
        // Button width is the text width plus radius/5.6, capped at four fifths of the display's
        // shorter side and floored at 1.16 radius. With radius 284.2 and text 200 px wide, the
        // desired 250.8 is below the floor, so the width is 329.7.
        labelShift = Math.max(radius * 1.16f, Math.min(minButtonWidth, desiredWidth));

        setTopRect(buttonRect, labelShift, buttonHeight);
        setBottomRect(purifyRect, radius * 0.58f * 2.0f, buttonHeight);

        cornerRadius = buttonHeight / 2.0f;
        Paint.FontMetricsInt metrics = buttonTextPaint.getFontMetricsInt();
        // Centers the text vertically in buttonRect: top plus half the leftover height (rect
        // height minus font height), minus metrics.top to convert that to a baseline.
        textBaselineY = (int) (buttonRect.top + ((buttonRect.bottom - buttonRect.top) - metrics.bottom + metrics.top) / 2.0f - metrics.top);

        ballState.updateLayout();

        labelPaint.setTextSize(radius * 0.6f);
        textOffset = radius * 0.3f;

        hexPath.reset();
        float hexRadius = radius * 0.45f;
        // Seven points at 60-degree steps with radius 0.45 radius; the seventh (360 degrees) lands
        // on the first, so the outline closes even before close().
        for (int i = 0; i < 7; i++) {
            float angle = i * 60.0f;
            float x = hexRadius * ((float) Math.cos(Math.toRadians(angle)));
            float y = hexRadius * ((float) Math.sin(Math.toRadians(angle)));
            if (i == 0) {
                hexPath.moveTo(x + centerX, y + centerY);
            } else {
                hexPath.lineTo(x + centerX, y + centerY);
            }
        }
        hexPath.close();

        // Re-prepares the renderer so it always works with the current radius.
        if (particleBall != null) {
            particleBall.prepare(getContext(), radius, particleCallback);
        }
    }

    public void setIParticleBall(EffectRenderer renderer) {
        particleBall = renderer;
        // If called before the first layout, radius is still 0; layoutSizes prepares the renderer
        // again once real sizes are known.
        particleBall.prepare(getContext(), radius, particleCallback);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Later layers draw over earlier ones: rings, particles, purify button, hexagon, then
        // (when not idle) the bottom button and renderer, with labels always on top.
        drawRings(canvas);
        drawParticles(canvas);
        drawPurifyButton(canvas);
        drawHex(canvas);

        if (!idle) {
            drawButton(canvas);
            int save = canvas.save();
            // Moves the origin to the top-left of the ball's bounding square, so the renderer
            // draws in a 2r square and the scale pivot (radius, radius) is the ball center.
            canvas.translate(centerX - radius, centerY - radius);
            if (scaleEnabled) {
                canvas.scale(ballState.scale, ballState.scale, radius, radius);
            }
            if (particleBall != null) {
                particleBall.draw(canvas);
            }
            canvas.restoreToCount(save);
        }

        drawLabels(canvas);
    }

    private void drawPurifyButton(Canvas canvas) {
        if (purifying) {
            // slideProgress moves the text left and the lock icon right by up to two radii while
            // fading from alpha 156 to 0. At 0.5 the alpha is 78 and each has moved one radius; at
            // 1 or more neither is drawn.
            float gravityAngle = ballState.slideProgress;
            if (gravityAngle < 1.0f) {
                int alpha = gravityAngle >= 0.0f ? (int) (156.0f * (1.0f - gravityAngle)) : 156;
                smallTextPaint.setAlpha(alpha);
                float textX = centerX - (radius * 2.0f) * gravityAngle;
                float textY = centerY + smallTextPaint.getTextSize() * 0.4f * 0.5f;
                drawWrappedText(canvas, smallTextPaint, engineStoppedText, radius, textX, textY);

                if (lockIcon != null) {
                    canvas.save();
                    canvas.translate(centerX - iconSize / 2.0f + radius * 2.0f * gravityAngle, centerY - iconSize / 2.0f - radius * 0.4f);
                    lockIcon.setBounds(0, 0, (int) iconSize, (int) iconSize);
                    lockIcon.draw(canvas);
                    canvas.restore();
                }
            }

            // buttonTextPaint is shared for fills, outlines and text, so each branch sets color,
            // style, stroke width and alpha before use; dropping one of these carries state over
            // from the previous draw.
            buttonTextPaint.setAlpha(255);
            if (purifyPressed) {
                buttonTextPaint.setColor(-2889473);
                buttonTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                canvas.drawRoundRect(purifyRect, cornerRadius, cornerRadius, buttonTextPaint);
            } else {
                buttonTextPaint.setColor(-590849);
                buttonTextPaint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(purifyRect, cornerRadius, cornerRadius, buttonTextPaint);
                buttonTextPaint.setColor(blueColor);
                buttonTextPaint.setStrokeWidth(density * 2.0f);
                buttonTextPaint.setStyle(Paint.Style.STROKE);
                canvas.drawRoundRect(purifyRect, cornerRadius, cornerRadius, buttonTextPaint);
                buttonTextPaint.setStyle(Paint.Style.FILL);
            }

            buttonTextPaint.setColor(blueColor);
            buttonTextPaint.setStrokeWidth(0.0f);
            buttonTextPaint.setAlpha(ballState.permissionTextAlpha);
            canvas.drawText(permissionButtonText, purifyRect.centerX(), purifyRect.centerY() + buttonTextPaint.getTextSize() * 0.3f, buttonTextPaint);
        }
    }

    private void drawWrappedText(Canvas canvas, Paint paint, String text, float maxWidth, float x, float y) {
        // Text wider than maxWidth is split into its first word and the rest, drawn slightly above
        // and below y; shorter text is drawn on one line at y.
        if (paint.measureText(text) > maxWidth) {
            String line1;
            String line2;
            String[] words = text.split("\\s");
            if (words.length > 0) {
                line1 = words[0];
                line2 = text.substring(line1.length(), text.length());
            } else {
                line1 = text.substring(0, text.length() / 2);
                line2 = text.substring(text.length() / 2, text.length());
            }

            canvas.drawText(line1, x, y - paint.getTextSize() * 0.6f, paint);
            canvas.drawText(line2, x, y + paint.getTextSize() * 0.5f, paint);
        } else {
            canvas.drawText(text, x, y, paint);
        }
    }

    private void drawRings(Canvas canvas) {
        ballPaint.setAlpha(255);
        // The solid ball grows up to 7% with pressProgress, reaching full size at press 0.5, and
        // is scaled by the overshooting appear curve. For example, press 0.25 gives easeIn05 0.5
        // and a radius of 1.035 radius before the appear scale.
        float tapRadius = radius + radius * 0.07f * easeIn05(ballState.pressProgress);
        float growFactor = easeOutBack(easeIn07(ballState.appearProgress));
        tapRadius = tapRadius * growFactor;
        canvas.drawCircle(centerX, centerY, tapRadius, ballPaint);

        if (scaleEnabled) {
            canvas.save();
            canvas.scale(ballState.scale, ballState.scale, centerX, centerY);
        }

        if (ringsVisible) {
            ballPaint.setAlpha(80);

            // 250 short radial ticks start at 1.09 times radius0 and extend 4% further out,
            // rotating with ringAngle. radius0 goes from 0.85 radius to the full radius with
            // ringProgress, plus up to 0.22 radius while pressed.
            int pointCount = 250;
            float step = (float) (6.283185307179586D / pointCount);
            float radius0 = radius * 0.85f + (1.0f - 0.85f) * radius * ballState.ringProgress;
            radius0 += radius * 0.22f * ballState.pressProgress;
            radius0 *= easeOutBack(ballState.appearProgress);

            for (int i = 0; i < pointCount; i++) {
                float angle = ballState.ringAngle + i * step;
                float x0 = (float) Math.cos(angle) * radius0 * 1.09f;
                float y0 = (float) Math.sin(angle) * radius0 * 1.09f;
                canvas.drawLine(centerX + x0, centerY + y0, centerX + x0 * 1.04f, centerY + y0 * 1.04f, ballPaint);
            }

            int pointCount2 = 120;
            float step2 = (float) (6.283185307179586D / pointCount2);
            float radius1 = radius * 0.85f + (1.0f - 0.85f) * radius * ballState.ringProgress;
            radius1 += radius * 0.22f * easeIn075(ballState.pressProgress);
            float growFactor2 = easeOutBack(easeIn085(ballState.appearProgress));
            radius1 *= growFactor2;

            // 120 dots whose angle subtracts ringAngle, so this ring turns opposite to the tick
            // ring; a slower press curve (easeIn075) makes it lag slightly behind the ticks.
            for (int i = pointCount2; i > 0; i--) {
                float angle2 = i * step2 - ballState.ringAngle;
                float x1 = (float) Math.cos(angle2) * radius1 * 1.045f;
                float y1 = (float) Math.sin(angle2) * radius1 * 1.045f;
                canvas.drawCircle(centerX + x1, centerY + y1, (density * 3.0f) / 4.0f, ballPaint);
            }
        }

        if (scaleEnabled) {
            canvas.restore();
        }
    }

    private void drawParticles(Canvas canvas) {
        // Skipped entirely when particleScale is zero or negative; the canvas is only saved and
        // scaled when the scale differs from 1.
        if (particlesVisible && !(ballState.particleScale <= 0.0f)) {
            boolean scaled = ballState.particleScale != 1.0f;
            if (scaled) {
                canvas.save();
                canvas.scale(ballState.particleScale, ballState.particleScale, centerX, centerY);
            }
            // Holds the particles list's lock for the whole loop, so code changing the list under
            // the same lock cannot alter it mid-iteration.
            synchronized (ballState.particles) {
                for (Particle2 particle : (Vector<Particle2>) ballState.particles) {
                    particlePaint.setAlpha(particle.getAlpha());
                    canvas.drawCircle(particle.x, particle.y, particle.radius, particlePaint);
                }
            }
            if (scaled) {
                canvas.restore();
            }
        }
    }

    private void drawHex(Canvas canvas) {
        if (hexVisible && !purifying) {
            if (scaleEnabled) {
                canvas.save();
                canvas.scale(ballState.scale, ballState.scale, centerX, centerY);
            }
            canvas.save();
            canvas.scale(ballState.hexScale, ballState.hexScale, centerX, centerY);
            // Rotates 3.5 degrees per unit of rotation, wrapped into 0–360; hexScale is applied
            // inside the optional whole-ball scale.
            canvas.rotate((ballState.rotation * 3.5f) % 360.0f, centerX, centerY);
            canvas.drawPath(hexPath, hexStrokePaint);
            canvas.restore();
            if (scaleEnabled) {
                canvas.restore();
            }
        }
    }

    private void drawButton(Canvas canvas) {
        // Drawn when no controller is set or the controller reports it is running.
        if (particleListener == null || particleListener.isRunning()) {
            buttonTextPaint.setAlpha(255);
            buttonTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            buttonTextPaint.setColor(paleBlueColor);
            canvas.drawRoundRect(buttonRect, cornerRadius, cornerRadius, buttonTextPaint);
            buttonTextPaint.setStrokeWidth(DisplayUtil.dpToPx(0.5f));

            // Pressed: a pressedBlueColor fill over the pale base and white text. Not pressed: a
            // deep blue outline and deep blue text. Text is skipped while buttonTextAlpha is 0.
            if (pressedButton) {
                buttonTextPaint.setColor(pressedBlueColor);
                canvas.drawRoundRect(buttonRect, cornerRadius, cornerRadius, buttonTextPaint);
            }

            buttonTextPaint.setColor(deepBlueColor);
            if (!pressedButton) {
                buttonTextPaint.setStyle(Paint.Style.STROKE);
                canvas.drawRoundRect(buttonRect, cornerRadius, cornerRadius, buttonTextPaint);
                buttonTextPaint.setStyle(Paint.Style.FILL);
            }

            if (ballState.buttonTextAlpha != 0) {
                buttonTextPaint.setStrokeWidth(0.0f);
                if (pressedButton) {
                    buttonTextPaint.setColor(whiteColor);
                } else {
                    buttonTextPaint.setColor(deepBlueColor);
                }
                buttonTextPaint.setAlpha(ballState.buttonTextAlpha);
                canvas.drawText(buttonText, buttonRect.centerX(), textBaselineY, buttonTextPaint);
            }
        }
    }

    private void drawLabels(Canvas canvas) {
        if (labelsVisible) {
            // Label alpha drops by 100 for each unit of labelProgress and is clamped at 0. As
            // progress goes from 0 to 1, the total text shrinks from scale 1 to 0.5 and slides
            // down by textOffset; at progress 0.5 the scale is 0.75.
            int labelAlpha = (int) Math.max(ballState.labelAlpha - 100.0f * ballState.labelProgress, 0.0f);
            labelPaint.setAlpha(labelAlpha);
            labelPaint.setTextSize(textSize);
            float textX = centerX;
            float textY = centerY + radius / 7.0f + textOffset * ballState.labelProgress;

            canvas.save();
            float scale = 1.0f - ballState.labelProgress;
            scale = 0.5f * scale + 0.5f;
            canvas.scale(scale, scale, textX, textY);
            canvas.drawText(purifyTotal, textX, textY, labelPaint);
            canvas.restore();

            if (showClearingText) {
                labelPaint.setAlpha(ballState.clearingAlpha);
                canvas.drawText(purifyDecrease, this.centerX, centerY + radius / 6.0f - 1.2f * textOffset, labelPaint);
                // Scales the check line's alpha to 155/255 of the clearing alpha, e.g. 255 becomes
                // 155.
                checkPaint.setAlpha(ballState.clearingAlpha * 155 / 255);
                float half = radius / 12.0f;
                canvas.drawLine(this.centerX - half, centerY + half, this.centerX + half, centerY - half, checkPaint);
            }

            // When both flags are set, waitText wins and clearingText is not drawn.
            if (showWaitText) {
                labelPaint.setTextSize(textSize / 4.6f);
                labelPaint.setAlpha(labelAlpha);
                canvas.drawText(waitText, this.centerX, centerY + radius / 2.5f + textOffset * ballState.labelProgress, labelPaint);
            } else if (showClearingText) {
                labelPaint.setTextSize(textSize / 4.6f);
                labelPaint.setAlpha(labelAlpha);
                canvas.drawText(clearingText, this.centerX, centerY + radius / 2.5f + textOffset, labelPaint);
            }
        }
    }

    public void setButtonDesc(String text) {
        buttonText = text;
        // Null or empty input falls back to the default string. The button width is not recomputed
        // until the next layoutSizes.
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = AppContext.getContext().getString(R.string.speed_up);
        }
    }

    public void setPercentageWithoutAnimation(float pct) {
        percentage = pct;
        if (!locked) {
            // 100 or more is very good, above 75 is good, and everything else (including exactly
            // 75) is bad. While locked, statusText is left unchanged and only the ball color is
            // set.
            if (percentage >= 100.0f) {
                statusText = veryGoodText;
            } else if (percentage > 75.0f) {
                statusText = goodText;
            } else {
                statusText = badText;
            }

            if (lockerWarning) {
                ballPaint.setColor(ThemeUtil.warningColor);
            } else {
                ballPaint.setColor(ThemeUtil.getThemeColor(ScenesManager.getInstance().getSwitcher().getThemeIndex()));
            }
        } else {
            ballPaint.setColor(lockerWarning ? ThemeUtil.warningColor : ThemeUtil.blueColor);
        }
    }

    public void setLockerWarningColor(boolean warning) {
        lockerWarning = warning;
        if (lockerWarning) {
            ballPaint.setColor(ThemeUtil.warningColor);
        } else {
            ballPaint.setColor(ThemeUtil.getThemeColor(ScenesManager.getInstance().getSwitcher().getThemeIndex()));
        }
        invalidate();
    }

    public void setPercentage(float pct) {
        animatePercentage(pct, null);
    }

    public void animatePercentage(float pct, PercentageCallback callback) {
        // Removes listeners before cancelling, so the old animator's end listener and its callback
        // are not run for the replaced animation.
        if (progressAnimator != null) {
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
        }
        progressAnimator = ValueAnimator.ofFloat(percentage, pct);
        progressAnimator.setDuration(1200L);
        progressAnimator.addUpdateListener(updateListener);
        progressAnimator.setInterpolator(new OvershootInterpolator());
        progressAnimator.addListener(new PurifyPercentageEndListener(this, callback));
        progressAnimator.start();
    }

    public float getPercentage() {
        return percentage;
    }

    public void startPurifyAnim() {
        Logger.log("km_main_page_ParticleBall", "openPurifyAnim");
        ballPaint.setColor(blueColor);

        // Created once and reused, running 0 to 2 over 550 ms; a second call while it is running
        // restarts it from the beginning.
        if (purifyAnimator == null) {
            purifyAnimator = ValueAnimator.ofFloat(0.0f, 2.0f);
            purifyAnimator.setDuration(550L);
            purifyAnimator.setInterpolator(new LinearInterpolator());
            purifyAnimator.addUpdateListener(new PurifyUpdateListener(this));
            purifyAnimator.addListener(new PurifyAnimListener(this));
        }
        purifyAnimator.start();
    }

    public float smoothStep(float value) {
        // Hermite smoothstep: 0 maps to 0, 1 to 1 and 0.5 to 0.5, with 0.25 easing to 0.15625.
        return value * value * (3.0f - 2.0f * value);
    }

    public boolean getPurifyState() {
        return purifying;
    }

    private float easeIn085(float value) {
        // Linear ramp that reaches 1 at the threshold and stays there, e.g. easeIn085(0.425) =
        // 0.5; the sibling methods differ only in their threshold.
        return value < 0.85f ? value / 0.85f : 1.0f;
    }

    private float easeIn07(float value) {
        return value < 0.7f ? value / 0.7f : 1.0f;
    }

    private float easeIn075(float value) {
        return value < 0.75f ? value / 0.75f : 1.0f;
    }

    private float easeIn05(float value) {
        return value < 0.5f ? value / 0.5f : 1.0f;
    }

    public float easeOutBack(float value) {
        // Maps 0 to 0 and 1 to 1 but overshoots in between; at 0.5, shifted is −0.5 and the result
        // is 0.25 × 0.5 + 1 = 1.125.
        float shifted = value - 1.0f;
        return shifted * shifted * (3.0f * shifted + 2.0f) + 1.0f;
    }

    @Override
    @SuppressLint(value = {"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = true;
        int touchX = (int) event.getX();
        int touchY = (int) event.getY();
        // Without a renderer none of the custom touch handling runs.
        if (particleBall == null) {
            return super.onTouchEvent(event);
        }

        // Actions 0, 2 and 1 are MotionEvent down, move and up. On down, the bottom button is
        // checked first, then the purify button, then the ball.
        if (event.getAction() == 0) {
            if (!purifying && buttonRect.contains(touchX, touchY)) {
                pressedButton = true;
                invalidate();
                return handled;
            } else if (purifying && purifyRect.contains(touchX, touchY)) {
                purifyPressed = true;
                invalidate();
                return handled;
            } else if (!purifying && isInsideBall(touchX, touchY)) {
                pressedPurify = true;
                ringsVisible = true;
                startClickEffect();
                return handled;
            }
        } else if (event.getAction() == 2) {
            // Leaving any target clears its pressed state and returns false. Several checks can
            // apply on the same move, e.g. the bottom-button check runs even when that button was
            // never pressed.
            if (!buttonRect.contains(touchX, touchY)) {
                pressedButton = false;
                invalidate();
                handled = false;
            }
            if (purifying && !purifyRect.contains(touchX, touchY)) {
                purifyPressed = false;
                invalidate();
                handled = false;
            }
            if (!purifying && !isInsideBall(touchX, touchY)) {
                pressedPurify = false;
                endClickEffect(true);
                handled = false;
            }
            if (!handled) {
                return handled;
            }
        } else if (event.getAction() == 1) {
            // The click effect is ended first, so the ball's press animation settles on every
            // release before any tap is handled.
            endClickEffect(false);
            if (pressedButton) {
                pressedButton = false;
                invalidate();
                // A tap counts only if the finger is lifted still inside buttonRect, and is
                // ignored while a tap animation is running.
                if (buttonRect.contains(touchX, touchY)) {
                    if (tapAnimator != null && tapAnimator.isRunning()) {
                        return handled;
                    }
                    startTapAnim();
                    return handled;
                }
            } else {
                invalidate();
            }

            if (pressedPurify) {
                pressedPurify = false;
                if (isInsideBall(touchX, touchY)) {
                    // Clears the ball press state after a 310 ms delay instead of at once.
                    postDelayed(new ResetPressedTask(this), 310L);
                    return handled;
                }
            }

            if (purifyPressed) {
                purifyPressed = false;
                invalidate();
                if (purifyRect.contains(touchX, touchY)) {
                    startPurifyAnim();
                    return handled;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    private void startTapAnim() {
        if (tapAnimator == null) {
            // Created lazily and reused, running 0 to 2 over 400 ms.
            tapAnimator = ValueAnimator.ofFloat(0.0f, 2.0f);
            tapAnimator.setDuration(400L);
            tapAnimator.setInterpolator(new LinearInterpolator());
            tapAnimator.addUpdateListener(new TapProgressListener(this));
            tapAnimator.addListener(new TapEndListener(this));
        }
        tapAnimator.start();
    }

    // Places the rect centered horizontally, near the bottom of the view
    final void setTopRect(RectF rect, float width, float height) {
        if (rect != null) {
            float left = centerX - width / 2.0f;
            // The rect's center ends up 0.3 radius above the view's bottom edge.
            float top = viewHeight - radius * 0.3f - height / 2.0f;
            rect.set(left, top, left + width, top + height);
        }
    }

    // Places the rect centered horizontally, just below the ball center
    final void setBottomRect(RectF rect, float width, float height) {
        if (rect != null) {
            float left = centerX - width / 2.0f;
            float top = centerY + radius * 0.4f - height / 2.0f;
            rect.set(left, top, left + width, top + height);
        }
    }

    public void setClickEffectEnable(boolean enable) {
        clickEffectEnabled = enable;
    }

    private void startClickEffect() {
        // Starts only when enabled, the ball has begun appearing, the view is not locked, no click
        // animation is running and the press is not already full.
        if (clickEffectEnabled && ballState.appearProgress != 0.0f && !locked && !clickAnimator.isRunning() && ballState.pressProgress != 1.0f) {
            clickHeld = true;
            clickReleased = false;
            clickAnimator.start();
        }
    }

    private void endClickEffect(boolean movedOut) {
        if (clickEffectEnabled && ballState.appearProgress != 0.0f && !locked) {
            // If the animator is still running, only the release reason is recorded. If the press
            // has fully grown, it is reversed. Otherwise pressProgress is reset to 0 at once.
            if (clickAnimator.isRunning()) {
                if (!movedOut) {
                    clickReleased = true;
                } else {
                    clickReleased = false;
                }
            } else if (ballState.pressProgress == 1.0f) {
                clickHeld = false;
                clickAnimator.reverse();
            } else {
                ballState.pressProgress = 0.0f;
            }
        }
    }

    private boolean isInsideBall(int touchX, int touchY) {
        // Strict comparison of squared distances, so a touch exactly on the edge is outside; with
        // radius 100, a touch 60 right and 80 below center (distance 100) misses.
        return (touchX - centerX) * (touchX - centerX) + (touchY - centerY) * (touchY - centerY) < radius * radius;
    }

    public void setIParticleListener(EffectController listener) {
        particleListener = listener;
    }

    public void setPurifyTotal(String total) {
        // Also overwrites purifyDecrease, so setPurifyDecream must be called after this to keep a
        // separate value.
        purifyTotal = total;
        purifyDecrease = total;
    }

    public void setPurifyDecream(String decrease) {
        purifyDecrease = decrease;
    }
}
