/*
 * Animates a cluster of four balls, four rings paired with them and a particle ripple, and draws
 * them on a Canvas; getInstance shares one instance. setup must run first: it measures the layer,
 * sizes the ripple from the ball radius, builds the balls and then the rings, which read the
 * balls' radii and stroke widths. A caller feeds one progress value to advanceBalls and
 * advanceRings, calls updateAll each frame, and then paints with the draw methods. While a ring is
 * active it hides the ball at its index. setup and the update and advance methods synchronize on
 * the instance; the drawing methods do not.
 */
package com.solviren.masterlib.layer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.solviren.common.utils.pm.AppContext;
import com.solviren.master.config.PackageFlags;
import com.solviren.masterlib.DimenIds;
import com.solviren.masterlib.DrawableIds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MagicBallLayer
{
    private float mBallRadius;
    private float mBallStrokeWidth;
    private float mWidth;
    private float mHeight;
    private float mDensity;
    /**
     * Balls in stacking order. The builders insert each new ball at index 0, so the last ball
     * created sits at index 0 and drawBalls paints it last.
     */
    private volatile List mBalls;
    /**
     * Rings in build order; buildRings and advanceRings match ring j with the ball at index j.
     */
    private volatile List mRings;
    private ParticleRenderer mRipple;
    /**
     * Each startAppearAnimation call flips this flag; unless forced, updateAll advances ring waves
     * only while it is true.
     */
    private boolean mIsUnfolded;
    private boolean mIsUnfolding;
    /**
     * Gates all ring-wave updates in updateAll, including forced ones.
     */
    private boolean mRingsEnabled;
    private float mUnitWidth;
    private Path mClipPath;
    private Paint mPaint;
    /**
     * The view center, half the layer size; drawRipple uses it to place the ripple.
     */
    private float v_center_x;
    private float v_center_y;
    private boolean mInit;
    private boolean mDestory;

    MagicBallLayer()
    {
        mBalls = new ArrayList();
        mRings = new ArrayList();
        mRipple = null;
        mIsUnfolded = false;
        mIsUnfolding = false;
        mRingsEnabled = false;
        mClipPath = new Path();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        mPaint = new Paint(1);
        mInit = false;
        mDestory = false;
        mPaint.setStyle(android.graphics.Paint.Style.FILL);
    }

    /**
     * Returns the instance that ManagerHolder creates once, when that class is first initialized,
     * so every caller gets the same layer.
     */
    public static synchronized MagicBallLayer getInstance()
    {
        return ManagerHolder.instance;
    }

    /**
     * When force is true, hidden balls and inactive rings are updated too. Ring waves update only
     * while rings are enabled, and then only when unfolded or forced.
     */
    public synchronized void updateAll(boolean force)
    {
        for(Iterator iterator = mBalls.iterator(); iterator.hasNext();)
        {
            MagicBall ball = (MagicBall)iterator.next();
            if(force || ball.isVisible())
            {
                ball.update();
            }
        }

        // The ripple is null until setup has run, so this check lets updateAll be called before
        // setup.
        if(mRipple != null)
            mRipple.update();
        if(mRingsEnabled && (mIsUnfolded || force))
        {
            for(Iterator iterator = mRings.iterator(); iterator.hasNext();)
            {
                MagicBallRing ring = (MagicBallRing)iterator.next();
                if(force || ring.isActive())
                    ring.getWave().update();
            }

        }
    }

    /**
     * The order of steps is fixed: metrics and sizes come first, then the ripple, which needs
     * mBallRadius, then the balls, then the rings, which read the built balls.
     */
    public synchronized void setup(Context context, float width, float height)
    {
        // While mDestory is set, setup returns without building anything; reset clears the flag.
        if(mDestory){
            mDestory = true;
            return;
        }
		
        mDensity = AppContext.getResources().getDisplayMetrics().density;
      
        mBallStrokeWidth = AppContext.getResources().getDimension(DimenIds.magic_ball_stroke_width);
        // One wave unit is 100 density-independent pixels, so at density 3 it is 300 px.
        mUnitWidth = 100F * mDensity;
        mWidth = width;
        mHeight = height;
        // The radius is the smaller of 29% of the width and 47% of the height. For a 1000 by 800
        // layer, min(290, 376) gives 290.
        mBallRadius = Math.min(mWidth * 0.29F, mHeight * 0.47F);
        mRipple = new ParticleRenderer(mBallRadius);
        v_center_x = mWidth / 2.0F;
        v_center_y = mHeight / 2.0F;

        // Both builders use the same constructor arguments; only the drawable resources differ.
        if(PackageFlags.isMainPackage)
            buildKmBalls(context);
        else
            buildBalls(context);
        buildRings();
        mInit = true;
    }

    /**
     * Requires at least as many balls as rings, because ring j toggles the ball at index j. The
     * ball is hidden while its ring is active and shows again once progress is back at or below
     * that ring's fade start.
     */
    public synchronized void advanceRings(float progress)
    {
        int count = mRings.size();
        for(int j = 0; j < count; j++)
        {
            MagicBallRing ring = (MagicBallRing)mRings.get(j);
            ring.setProgress(progress);
            boolean active = ring.isActive();
            ((MagicBall)mBalls.get(j)).setVisible(!active);
        }

    }

    /**
     * Hands the same progress to every ball. The loop's update clause sets the progress after each
     * ball is fetched.
     */
    public synchronized void advanceBalls(float progress)
    {
        MagicBall ball;
        for(Iterator iterator = mBalls.iterator(); iterator.hasNext(); ball.setProgress(progress))
            ball = (MagicBall)iterator.next();

    }

    public void startDepartAnimation()
    {
        mIsUnfolding = true;
    }

    /**
     * Each call toggles mIsUnfolded rather than setting it, so two calls bring it back to its
     * earlier value.
     */
    public void startAppearAnimation()
    {
        mIsUnfolded = !mIsUnfolded;
        mIsUnfolding = false;
    }

    /**
     * Paints the visible balls first and then the active rings, so each ring's outline and wave
     * appear over the balls.
     */
    public void draw(Canvas canvas)
    {
        drawBalls(canvas, false);
        for(Iterator iterator = mRings.iterator(); iterator.hasNext();)
        {
            MagicBallRing ring = (MagicBallRing)iterator.next();
            if(ring.isActive())
                ring.draw(canvas);
        }

    }

    /**
     * Walks from the last index down to 0, so the ball at index 0, the last one created, ends up
     * on top.
     */
    public void drawBalls(Canvas canvas, boolean includeHidden)
    {
        for(int i = -1 + mBalls.size(); i >= 0; i--)
        {
            MagicBall ball = (MagicBall)mBalls.get(i);
            if(includeHidden || ball.isVisible())
                ball.draw(canvas);
        }

    }

    public void drawRipple(Canvas canvas)
    {
        if(mRipple != null)
        {
            int saveCount = canvas.save();
            // The ripple draws around its own point (radius, radius), so shifting by center minus
            // radius puts that point on the view center.
            canvas.translate(v_center_x - mBallRadius, v_center_y - mBallRadius);
            mRipple.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

    /**
     * Draws every ring's wave in full mode, whether or not the ring is active, and draws no ring
     * outlines.
     */
    public void drawRingsAll(Canvas canvas)
    {
        for(Iterator iterator = mRings.iterator(); iterator.hasNext();)
        {
            MagicBallRing ring = (MagicBallRing)iterator.next();
            ring.drawWave(canvas, true);
        }

    }

    /**
     * Creates four balls and inserts each at index 0, so the final order is the reverse of
     * creation: the fourth ball created sits at index 0 and the first at index 3.
     */
    private void buildBalls(Context context)
    {
        mBalls.clear();

        MagicBall ball1 = new MagicBall(0F, -2.2F, null);
        ball1.setLayerSize(mWidth, mHeight);
        mBalls.add(0, ball1);

        MagicBall ball2 = new MagicBall(-144F, -2.3F, AppContext.getResources().getDrawable(DrawableIds.main_magic_ball_4));
        ball2.setLayerSize(mWidth, mHeight);
        mBalls.add(0, ball2);

        MagicBall ball3 = new MagicBall(216F, 2.2F, AppContext.getResources().getDrawable(DrawableIds.main_magic_ball_3));
        ball3.setLayerSize(mWidth, mHeight);
        mBalls.add(0, ball3);

        MagicBall ball4 = new MagicBall(45F, -1.9F, AppContext.getResources().getDrawable(DrawableIds.main_magic_ball_5));
        ball4.setLayerSize(mWidth, mHeight);
        mBalls.add(0, ball4);

    }
	
	/**
	 * Same layout as buildBalls but with the main_km_ drawables; the resulting order is likewise
	 * reversed.
	 */
	private void buildKmBalls(Context context)
    {
        mBalls.clear();

        MagicBall ball1 = new MagicBall(0F, -2.2F, null);
        ball1.setLayerSize(mWidth, mHeight);
        mBalls.add(0, ball1);

        MagicBall ball2 = new MagicBall(-144F, -2.3F, AppContext.getResources().getDrawable(DrawableIds.main_km_magic_ball_5));
        ball2.setLayerSize(mWidth, mHeight);
        mBalls.add(0, ball2);

        MagicBall ball3 = new MagicBall(216F, 2.2F, AppContext.getResources().getDrawable(DrawableIds.main_km_magic_ball_4));
        ball3.setLayerSize(mWidth, mHeight);
        mBalls.add(0, ball3);

        MagicBall ball4 = new MagicBall(45F, -1.9F, AppContext.getResources().getDrawable(DrawableIds.main_km_magic_ball_3));
        ball4.setLayerSize(mWidth, mHeight);
        mBalls.add(0, ball4);

    }

    /**
     * The balls must exist before this runs, because each ring is sized from the ball at the same
     * index. The modulo wraps the lookups when one to three balls were built.
     */
    private void buildRings()
    {
        mRings.clear();
        int colors[] = {
            -264676109, -1325910182, -1325426688, -590849
        };
        int ballCount = mBalls.size();
        MagicBall ball1 = (MagicBall)mBalls.get(0 % ballCount);
        MagicBall ball2 = (MagicBall)mBalls.get(1 % ballCount);
        MagicBall ball3 = (MagicBall)mBalls.get(2 % ballCount);
        MagicBall ball4 = (MagicBall)mBalls.get(3 % ballCount);

        float amplitudes[] = {
            4F * mDensity, 6F * mDensity, 8F * mDensity, 5F * mDensity, 10F * mDensity
        };

        WaveDrawable wave1 = new WaveDrawable(true, mWidth, mUnitWidth, amplitudes[0] , mWidth * 0.8F);
        wave1.setColors(colors[0], null, null);
        wave1.setLineWidth(1.5F * mDensity);
        wave1.setRatio(0.75F);
        WaveDrawable wave2 = new WaveDrawable(false, mWidth, mUnitWidth, amplitudes[1] , mWidth * 1.2F);
        wave2.setColors(colors[1], null, null);
        wave2.setLineWidth(1.35F * mDensity);
        wave2.setRatio(0.6F);

        WaveDrawable wave3 = new WaveDrawable(true, mWidth, mUnitWidth, amplitudes[2] , mWidth * 1.1F);
        wave3.setColors(colors[2], null, null);
        wave3.setLineWidth(1.4F * mDensity);
        wave3.setRatio(0.58F);

        WaveDrawable wave4 = new WaveDrawable(true, mWidth, mUnitWidth, amplitudes[4] , mWidth * 0.9F);
        int fillColors[] = {
            -956892161, -252249089, -590849, -590849, -590849, -590849
        };
        wave4.setColors(colors[3], fillColors, null);
        wave4.setLineWidth(1.35F * mDensity);
        wave4.setRatio(0.55F);

        // fadeSpan is chosen so the last ring finishes exactly at progress 1.0. With four balls it
        // is 1 / (3 * 0.06 + 1) ≈ 0.847, and ring k starts at 0.06 * fadeSpan * k, giving 0,
        // 0.051, 0.102 and 0.153; the last window ends at 0.153 + 0.847 = 1.0.
        float fadeSpan = 1.0F / ((mBalls.size() - 1) * 0.06F + 1.0F);
        MagicBallRing ring1 = new MagicBallRing(mWidth, mHeight, ball1.getRadius());
        // setColorAndStroke multiplies the ring's stroke growth by this stroke width, but the
        // setStrokeGrowth call that follows replaces that value. The growth that applies is
        // therefore the ball's stroke width times 12, 13, 15 or 22.
        ring1.setColorAndStroke(colors[0], ball1.getStrokeWidth());
        ring1.setWave(wave1);
        ring1.setFade(0.06F * fadeSpan * 0.0F, fadeSpan);
        ring1.setStrokeGrowth(ball1.getStrokeWidth() * 12.0F);
        mRings.add(ring1);

        MagicBallRing ring2 = new MagicBallRing(mWidth, mHeight, ball2.getRadius());
        ring2.setColorAndStroke(colors[1], ball2.getStrokeWidth());
        ring2.setWave(wave2);
        ring2.setFade(0.06F * fadeSpan * 1.0F, fadeSpan);
        ring2.setStrokeGrowth(ball2.getStrokeWidth() * 13.0F);
        mRings.add(ring2);

        MagicBallRing ring3 = new MagicBallRing(mWidth, mHeight, ball3.getRadius());
        ring3.setColorAndStroke(colors[2], ball3.getStrokeWidth());
        ring3.setWave(wave3);
        ring3.setFade(0.06F * fadeSpan * 2.0F, fadeSpan);
        ring3.setStrokeGrowth(ball3.getStrokeWidth() * 15.0F);
        mRings.add(ring3);

        MagicBallRing ring4 = new MagicBallRing(mWidth, mHeight, ball4.getRadius());
        ring4.setColorAndStroke(colors[3], ball4.getStrokeWidth());
        ring4.setWave(wave4);
        ring4.setFade(0.06F * fadeSpan * 3.0F, fadeSpan);
        ring4.setStrokeGrowth(ball4.getStrokeWidth() * 22.0F);
        mRings.add(ring4);

    }

    public float getHeight()
    {
        return mHeight;
    }

    /**
     * The offset moves each ring's wave vertically in drawWave, except when the wave is drawn with
     * full true.
     */
    public void setRingOffset(float offset)
    {
        for(Iterator iterator = mRings.iterator(); iterator.hasNext();)
        {
            MagicBallRing ring = (MagicBallRing)iterator.next();
            ring.setPhaseOffset(offset);
        }

    }

    public float getLayerHeight()
    {
        return mHeight;
    }

    public void setRingsEnabled(boolean enabled)
    {
        mRingsEnabled = enabled;
    }

    /**
     * Skips any ring or wave that is null.
     */
    public void resetRingWaves()
    {
        for(Iterator iterator = mRings.iterator(); iterator.hasNext();)
        {
            MagicBallRing ring = (MagicBallRing)iterator.next();
            WaveDrawable wave = null;
            if(ring != null)
                wave = ring.getWave();
            if(wave != null)
                wave.reset();
        }

    }

    /**
     * Only the ball at index 0, the last one the builders create, is switched; an empty list is
     * left unchanged.
     */
    public void setBallVisible(boolean visible)
    {
        if(mBalls.size() > 0)
            ((MagicBall)mBalls.get(0)).setEnabled(visible);
    }

	/**
	 * Clears both flags, so a later setup call goes past its early return and builds again.
	 */
	public void reset(){
		mInit = false;
		mDestory = false;
	}

}
