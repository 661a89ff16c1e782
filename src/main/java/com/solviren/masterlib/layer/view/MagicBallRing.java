/*
 * Draws one ring as two half-circle arcs joined by straight lines, with an attached wave, and
 * reshapes it as a shared progress value moves through the ring's fade window. After construction
 * the owner calls setColorAndStroke, setWave, setFade and setStrokeGrowth, then feeds setProgress.
 * Each active step grows the stroke and radius, fades the alpha, pulls the arcs apart, shifts the
 * shape vertically, drops the wave toward the bottom edge and raises its level, then rebuilds the
 * arc rectangles. draw clips to the layer and paints the outline, then the wave; drawWave also
 * works on its own.
 */
package com.solviren.masterlib.layer.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class MagicBallRing
{

    private float mLayerWidth;
    private float mLayerHeight;
    private float mHalfWidth;
    private float mHalfHeight;
    private float mBaseRadius;
    private float mRadius;
    private float mBaseStrokeWidth;
    private float mStrokeWidth;
    /**
     * Paint alpha at fraction 0; setProgress scales it down from here.
     */
    private float mStartAlpha;
    private float mRadiusDelta;
    private float mRectWidthDelta;
    private float mSweepAngle;
    private float mRingCenterDeltaY;
    private float mRingCenterDeltaX;
    private float mStrokeGrowth;
    private float mArcLength;
    private float mStartYDisplacement;
    private float mInitialWaveOffset;
    private float mWaveYOffset;
    private float mWaveHeight;
    private float mWaveLevel;
    private int mWaveSteps;
    /**
     * Fade window: the ring turns active above mFadeStart and is fully transformed at mFadeStart +
     * mFadeSpan.
     */
    private float mFadeStart;
    private float mFadeSpan;
    private Paint mPaint;
    private Paint mTrackPaint;
    private RectF mRectLeft;
    private RectF mRectRight;
    private boolean mIsActive;
    private WaveDrawable mWave;

    public MagicBallRing(float layerWidth, float layerHeight, float baseRadius)
    {
        mIsActive = false;

        this.mStartAlpha = 176F;
        this.mRadiusDelta = 3F;
        this.mStrokeGrowth = 12F;
        this.mRectWidthDelta = 1.5F;
        this.mSweepAngle = 180F;
        this.mInitialWaveOffset = 0.0F;
        this.mWaveYOffset = this.mInitialWaveOffset;

        this.mLayerWidth = layerWidth;
        this.mLayerHeight = layerHeight;
        mHalfWidth = this.mLayerWidth / 2.0F;
        mHalfHeight = this.mLayerHeight / 2.0F;
        this.mBaseRadius = 0.95F * baseRadius;
        mRadius = this.mBaseRadius;
        // These two deltas start as factors and become lengths here. For baseRadius 100,
        // mBaseRadius is 95, mRadiusDelta is 285 and mRectWidthDelta is 142.5.
        mRadiusDelta = mRadiusDelta * this.mBaseRadius;
        mArcLength = (float)(3.1415926535897931D * (double)this.mBaseRadius);
        // Vertical shift at full progress. For an 800-high layer and a base radius of 95 it is 400
        // − 76 = 324.
        mStartYDisplacement = mHalfHeight - this.mBaseRadius * 0.8F;
        mRectWidthDelta = mRectWidthDelta * mRadius;
        mRingCenterDeltaY = 0.0F;
        mRingCenterDeltaX = 0.0F;
        mPaint = new Paint(1);
        mPaint.setStyle(android.graphics.Paint.Style.STROKE);
        mRectLeft = new RectF();
        mRectRight = new RectF();
        // Builds the initial rectangles so that draw works before any setProgress call.
        updateRects();
        mTrackPaint = new Paint(1);
        mTrackPaint.setStyle(android.graphics.Paint.Style.STROKE);
        mTrackPaint.setColor(0x30000000);

    }

    public void draw(Canvas canvas)
    {
        int saveCount = canvas.save();
        canvas.clipRect(0.0F, 0.0F, mLayerWidth, mLayerHeight);
        // Android measures arc angles clockwise from three o'clock. The left arc runs from the
        // bottom through the left side to the top, and the right arc from the top through the
        // right side to the bottom. With the rectangles pulled apart by mRingCenterDeltaX, the two
        // lines close the gap between the arcs.
        canvas.drawArc(mRectLeft, 90F, mSweepAngle, false, mPaint);
        canvas.drawArc(mRectRight, 90F - mSweepAngle, mSweepAngle, false, mPaint);
        // The top line is skipped once the top edge lies more than half the base radius above the
        // view's top.
        if(mRectLeft.top + mBaseRadius / 2.0F > 0.0F){
            canvas.drawLine(mHalfWidth - mRingCenterDeltaX, mRectLeft.top, mHalfWidth + mRingCenterDeltaX, mRectLeft.top, mPaint);
        }
        canvas.drawLine(mHalfWidth - mRingCenterDeltaX, mRectLeft.bottom, mHalfWidth + mRingCenterDeltaX, mRectLeft.bottom, mPaint);
        canvas.restoreToCount(saveCount);
        drawWave(canvas, false);
    }

    /**
     * When full is true, the wave sits at the bottom edge and ignores the current level and phase
     * offset.
     */
    public void drawWave(Canvas canvas, boolean full)
    {
        if(mWave != null)
        {
            float level = full ? 0.0F : mWaveLevel;
            // In normal mode, a level of 30 in an 800-high layer with zero offset puts top at 770;
            // a larger level moves the wave up.
            float top = (full ? 0.0F : mWaveYOffset) + (mLayerHeight - level);
            int saveCount = canvas.save();
            canvas.clipRect(0.0F, 0.0F, mLayerWidth, mLayerHeight);
            // This reduces to top - waveHeight + mWaveHeight. For a wave 100 high, mWaveHeight is
            // 30, so the shift is top - 70.
            canvas.translate(0.0F, top - mWave.getHeight() * (1.0F - mWaveHeight / mWave.getHeight()));
            mWave.draw(canvas, full);
            canvas.restoreToCount(saveCount);
        }
    }

    /**
     * Progress maps to fraction in [0, 1] over the fade window. A zero span jumps straight to 1 without
     * dividing.
     */
    public void setProgress(float progress)
    {
        // At or below the start the ring is only marked inactive; its size, paint and wave keep
        // their last values.
        if(progress <= mFadeStart)
        {
            mIsActive = false;
        } else
        {
            // mWave must be set before progress passes mFadeStart, because this branch calls
            // mWave.setLevel.
            mIsActive = true;
            float fraction;
            if(progress > mFadeStart + mFadeSpan)
                fraction = 1.0F;
            else
                fraction = (progress - mFadeStart) / mFadeSpan;
            // For example, with start 0.051, span 0.847 and progress 0.5, fraction is about 0.53.
            // The stroke then gains 53% of mStrokeGrowth, the radius gains 53% of mRadiusDelta,
            // and the wave level keeps 47% of mWaveHeight.
            this.mStrokeWidth = this.mBaseStrokeWidth + mStrokeGrowth * fraction;
            mPaint.setStrokeWidth(mStrokeWidth);
            mRadius = interpolate(0.0F, 1.0F, fraction) * mRadiusDelta + mBaseRadius;
            float alpha = interpolate(0.0F, 0.6F, fraction);
            // Alpha falls linearly from 176 at fraction = 0 to 0 at fraction = 0.6 and above.
            mPaint.setAlpha((int)((1.0F - alpha) * mStartAlpha));
            mRingCenterDeltaY = mStartYDisplacement * fraction;
            interpolate(0.0F, 0.6F, fraction);
            // The horizontal spread saturates at fraction 0.5, so the arcs are fully apart halfway
            // through the window.
            mRingCenterDeltaX = interpolate(0.0F, 0.5F, fraction) * mRectWidthDelta;
            mWaveLevel = (1.0F - interpolate(0.0F, 1.0F, fraction)) * mWaveHeight;
            // The wave reaches its maximum level once fraction passes 0.8.
            mWave.setLevel((int)(interpolate(0.0F, 0.8F, fraction) * (float)mWaveSteps));
            updateRects();
        }
    }

    public void setWave(WaveDrawable wave)
    {
        mWave = wave;
        // The visible band of the wave is 30% of its height, and the level starts at that full
        // band, which matches fraction 0.
        mWaveHeight = mWave.getHeight() * 0.3F;
        mWaveLevel = this.mWaveHeight;
        // setProgress scales the wave level into the range 0 to this value.
        mWaveSteps = mWave.getMaxLevel();
    }

    public void setFade(float start, float span)
    {
        mFadeStart = start;
        mFadeSpan = span;
    }

    public void setColorAndStroke(int color, float strokeWidth)
    {
        mBaseStrokeWidth = strokeWidth;
        mStrokeWidth = strokeWidth;
        // Scales the current growth by the new stroke width; a later setStrokeGrowth call replaces
        // the result.
        mStrokeGrowth *= mStrokeWidth;
        mPaint.setColor(color);
        mPaint.setStrokeWidth(strokeWidth);
    }

    public void setStrokeGrowth(float growth)
    {
        mStrokeGrowth = growth;
    }

    public WaveDrawable getWave()
    {
        return mWave;
    }

    public boolean isActive()
    {
        return mIsActive;
    }

    private void updateRects()
    {
        // Subtracting the growth keeps the bottom edge fixed while the radius grows. The bottom
        // works out to halfHeight + radius − rise = halfHeight + baseRadius, plus the stroke and
        // vertical offsets, so the ring expands upward.
        float rise = mRadius - mBaseRadius;
        // Half of the stroke width added since the base moves the rectangles down. With a base of
        // 4 and a current width of 16, the shift is 6.
        float strokeOffset = -mBaseStrokeWidth / 2.0F + mStrokeWidth / 2.0F;
        mRectLeft.set((mHalfWidth - mRadius) - mRingCenterDeltaX, ((mHalfHeight - mRadius) - rise + strokeOffset) + mRingCenterDeltaY, (mHalfWidth + mRadius) - mRingCenterDeltaX, ((mHalfHeight + mRadius) - rise + strokeOffset) + mRingCenterDeltaY);
        mRectRight.set((mHalfWidth - mRadius) + mRingCenterDeltaX, ((mHalfHeight - mRadius) - rise + strokeOffset) + mRingCenterDeltaY, (mHalfWidth + mRadius) + mRingCenterDeltaX, ((mHalfHeight + mRadius) - rise + strokeOffset) + mRingCenterDeltaY);
    }

    // Maps value linearly from [start, end] to [0, 1], clamped at both ends.
    public static final float interpolate(float start, float end, float value)
    {
        // An empty or reversed range returns 0 instead of dividing by zero or by a negative width.
        if(end - start <= 0.0F || value <= start) return 0.0F;
        if(value >= end) return 1.0F;
        return (value - start) / (end - start);
    }

    public void setPhaseOffset(float offset)
    {
        mWaveYOffset = offset;
    }

}
