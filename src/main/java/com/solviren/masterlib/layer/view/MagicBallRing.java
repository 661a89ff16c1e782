package com.solviren.masterlib.layer.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

// Referenced classes of package com.solviren.masterlib.layer.view:
//            WaveDrawable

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
    private float mFadeStart;
    private float mFadeSpan;
    private Paint mPaint;
    private Paint mTrackPaint;
    private RectF mRectLeft;
    private RectF mRectRight;
    private boolean mIsActive;
    private WaveDrawable mWave;

    /**
     * Keeps 95% of the given radius as its base; radius growth is 3x and centre spread 1.5x that
     * base. Example: 100 gives base 95, radius delta 285 and arc length about 298.5.
     */
    public MagicBallRing(float mLayerWidth, float mLayerHeight, float mBaseRadius)
    {
        mIsActive = false;

        this.mStartAlpha = 176F;
        this.mRadiusDelta = 3F;
        this.mStrokeGrowth = 12F;
        this.mRectWidthDelta = 1.5F;
        this.mSweepAngle = 180F;
        this.mInitialWaveOffset = 0.0F;
        this.mWaveYOffset = this.mInitialWaveOffset;

        this.mLayerWidth = mLayerWidth;
        this.mLayerHeight = mLayerHeight;
        mHalfWidth = this.mLayerWidth / 2.0F;
        mHalfHeight = this.mLayerHeight / 2.0F;
        this.mBaseRadius = 0.95F * mBaseRadius;
        mRadius = this.mBaseRadius;
        mRadiusDelta = mRadiusDelta * this.mBaseRadius;
        mArcLength = (float)(3.1415926535897931D * (double)this.mBaseRadius);
        mStartYDisplacement = mHalfHeight - this.mBaseRadius * 0.8F;
        mRectWidthDelta = mRectWidthDelta * mRadius;
        mRingCenterDeltaY = 0.0F;
        mRingCenterDeltaX = 0.0F;
        mPaint = new Paint(1);
        mPaint.setStyle(android.graphics.Paint.Style.STROKE);
        mRectLeft = new RectF();
        mRectRight = new RectF();
        updateRects();
        mTrackPaint = new Paint(1);
        mTrackPaint.setStyle(android.graphics.Paint.Style.STROKE);
        mTrackPaint.setColor(0x30000000);

    }

    /**
     * The two half arcs and the top and bottom lines form a stadium outline that widens as
     * mRingCenterDeltaX grows.
     */
    public void draw(Canvas canvas)
    {
        int i = canvas.save();
        canvas.clipRect(0.0F, 0.0F, mLayerWidth, mLayerHeight);
        canvas.drawArc(mRectLeft, 90F, mSweepAngle, false, mPaint);
        canvas.drawArc(mRectRight, 90F - mSweepAngle, mSweepAngle, false, mPaint);
        // The top line is drawn only while the top edge is less than half a base radius above the
        // layer.
        if(mRectLeft.top + mBaseRadius / 2.0F > 0.0F){
            canvas.drawLine(mHalfWidth - mRingCenterDeltaX, mRectLeft.top, mHalfWidth + mRingCenterDeltaX, mRectLeft.top, mPaint);
        }
        canvas.drawLine(mHalfWidth - mRingCenterDeltaX, mRectLeft.bottom, mHalfWidth + mRingCenterDeltaX, mRectLeft.bottom, mPaint);
        canvas.restoreToCount(i);
        drawWave(canvas, false);
    }

    /**
     * When flag is true, the wave sits at the bottom edge and ignores the current level and phase
     * offset.
     */
    public void drawWave(Canvas canvas, boolean flag)
    {
        if(mWave != null)
        {
            float f = flag ? 0.0F : mWaveLevel;
            float f1 = (flag ? 0.0F : mWaveYOffset) + (mLayerHeight - f);
            int j = canvas.save();
            canvas.clipRect(0.0F, 0.0F, mLayerWidth, mLayerHeight);
            // This reduces to f1 - waveHeight + mWaveHeight. For a wave 100 high, mWaveHeight is
            // 30, so the shift is f1 - 70.
            canvas.translate(0.0F, f1 - mWave.getHeight() * (1.0F - mWaveHeight / mWave.getHeight()));
            mWave.draw(canvas, flag);
            canvas.restoreToCount(j);
        }
    }

    /**
     * Progress maps to f1 in [0, 1] over the fade window. A zero span jumps straight to 1 without
     * dividing.
     */
    public void setProgress(float f)
    {
        if(f <= mFadeStart)
        {
            mIsActive = false;
        } else
        {
            mIsActive = true;
            float f1;
            if(f > mFadeStart + mFadeSpan)
                f1 = 1.0F;
            else
                f1 = (f - mFadeStart) / mFadeSpan;
            this.mStrokeWidth = this.mBaseStrokeWidth + mStrokeGrowth * f1;
            mPaint.setStrokeWidth(mStrokeWidth);
            float d = interpolate(0.0F, 1.0F, f1);
            mRadius = d * mRadiusDelta + mBaseRadius;
            float alpha = interpolate(0.0F, 0.6F, f1);
            // Alpha falls linearly from 176 at f1 = 0 to 0 at f1 = 0.6 and above.
            mPaint.setAlpha((int)((1.0F - alpha) * mStartAlpha));
            mRingCenterDeltaY = mStartYDisplacement * f1;
            interpolate(0.0F, 0.6F, f1);
            float f3 = interpolate(0.0F, 0.5F, f1);
            mRingCenterDeltaX = f3 * mRectWidthDelta;
            mWaveLevel = (1.0F - interpolate(0.0F, 1.0F, f1)) * mWaveHeight;
            float f4 = interpolate(0.0F, 0.8F, f1);
            // The wave reaches its maximum level once f1 passes 0.8.
            mWave.setLevel((int)(f4 * (float)mWaveSteps));
            updateRects();
        }
    }

    /**
     * Must be called before setProgress, which uses mWave without a null check. The wave rises
     * through 30% of its height.
     */
    public void setWave(WaveDrawable wave_drawable)
    {
        mWave = wave_drawable;
        mWaveHeight = mWave.getHeight() * 0.3F;
        mWaveLevel = this.mWaveHeight;
        mWaveSteps = mWave.getMaxLevel();
    }

    public void setFade(float f, float f1)
    {
        mFadeStart = f;
        mFadeSpan = f1;
    }

    /**
     * Multiplies the current growth by the stroke width, so any growth set before this call is
     * scaled.
     */
    public void setColorAndStroke(int i, float f)
    {
        mBaseStrokeWidth = f;
        mStrokeWidth = f;
        mStrokeGrowth *= mStrokeWidth;
        mPaint.setColor(i);
        mPaint.setStrokeWidth(f);
    }

    public void setStrokeGrowth(float f)
    {
        mStrokeGrowth = f;
    }

    public WaveDrawable getWave()
    {
        return mWave;
    }

    public boolean isActive()
    {
        return mIsActive;
    }

    /**
     * The bottom edge stays at base radius below the centre while the radius grows upward. The
     * stroke offset keeps the inner edge of the bottom stroke fixed as the stroke thickens.
     */
    private void updateRects()
    {
        float f = mRadius - mBaseRadius;
        float f1 = -mBaseStrokeWidth / 2.0F + mStrokeWidth / 2.0F;
        mRectLeft.set((mHalfWidth - mRadius) - mRingCenterDeltaX, ((mHalfHeight - mRadius) - f + f1) + mRingCenterDeltaY, (mHalfWidth + mRadius) - mRingCenterDeltaX, ((mHalfHeight + mRadius) - f + f1) + mRingCenterDeltaY);
        mRectRight.set((mHalfWidth - mRadius) + mRingCenterDeltaX, ((mHalfHeight - mRadius) - f + f1) + mRingCenterDeltaY, (mHalfWidth + mRadius) + mRingCenterDeltaX, ((mHalfHeight + mRadius) - f + f1) + mRingCenterDeltaY);
    }

    // Maps f2 linearly from [f, f1] to [0, 1], clamped at both ends.
    public static final float interpolate(float f, float f1, float f2)
    {
        // An empty or reversed range gives 0.
        if(f1 - f <= 0.0F || f2 <= f) return 0.0F;
        if(f2 >= f1) return 1.0F;
        return (f2 - f) / (f1 - f);
    }

    public void setPhaseOffset(float f)
    {
        mWaveYOffset = f;
    }

}
