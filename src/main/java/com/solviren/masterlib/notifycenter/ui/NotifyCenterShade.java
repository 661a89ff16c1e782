/*
 * Draws a translucent circle near the bottom-left corner with the notification count, and turns
 * presses and drags on it into radius changes and animations. A down inside the circle starts the
 * press animation. A move more than baseSize/3 from the down point grows the radius in proportion
 * to the drag distance. On up, the release animation runs; whether it collapses depends on whether
 * the gesture stayed a tap or the radius passed 1.5 times its rest size. The count is read once
 * from the alpha service at construction and later changed through setNotifyCount. This class sets
 * pressFlag and animatingFlag and checks them before reacting to touches, but never clears them
 * itself.
 */
package com.solviren.masterlib.notifycenter.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import android.animation.ValueAnimator;
import com.solviren.common.utils.resource.ResourceProvider;
import com.solviren.masterlib.notifycenter.service.INotifyCenterAlpha;
import com.solviren.masterlib.notifycenter.service.NotifyCenterAlphaService;

public class NotifyCenterShade extends View
{
    INotifyIconClickListener clickListener;
    private Paint circlePaint;
    private Paint textPaint;

    float baseSize;
    private float screenWidth;
    float currentRadius;//半径
    float targetRadius;//目标半径
    float maxDragDistance;//最大拖动距离
    float halfSize;

    private float viewWidth;
    private float viewHeight;
    private float centerX;
    private float centerY;
    private float density;
    private int notifyCount = 0;
    /**
     * Written by each release with the collapse decision; starts true.
     */
    volatile boolean expanded = true;

    private ValueAnimator pressAnimator;
    private ValueAnimator releaseAnimator;
    private float downRawX;
    private float downRawY;
    private float lastRawX;
    private float lastRawY;
    private boolean pressed = false;
    boolean releaseFlag = false;
    boolean pressFlag = false;
    boolean animatingFlag = false;

    public NotifyCenterShade(Context context)
    {
        super(context);
        initMetrics(context);
    }


    public NotifyCenterShade(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initMetrics(context);
    }


    public NotifyCenterShade(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initMetrics(context);
    }


    private void initMetrics(Context context)
    {
        // Metrics come from ResourceProvider, not from the passed context.
        DisplayMetrics metrics = ResourceProvider.getResources().getDisplayMetrics();
        density = metrics.density;
        screenWidth = ResourceProvider.getResources().getDisplayMetrics().widthPixels;//获取屏幕宽度
        // Screen diagonal, e.g. about 2203 px for 1080x1920.
        maxDragDistance = (float) Math.sqrt(screenWidth * screenWidth + ResourceProvider.getResources().getDisplayMetrics().heightPixels * ResourceProvider.getResources().getDisplayMetrics().heightPixels);//两者求根，对角线，拖动的最大范围
        // 60 dp in pixels, e.g. 180 at density 3.
        baseSize = density * 60;
        // If the service is unavailable or throws, the count stays 0.
        try
        {
            INotifyCenterAlpha notifyCenterAlphaInterface = NotifyCenterAlphaService.getService();
            if(notifyCenterAlphaInterface != null)
            {
                notifyCount = notifyCenterAlphaInterface.getNotifyCount();
            }
        }
        catch(Throwable thr)
        {
        }
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 0x40 alpha gives a white circle at about 25% opacity; the text uses 0x80, about 50%.
        circlePaint.setColor(0x40ffffff);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0x80ffffff);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
        // Each layout pass resets the radius to rest size, so a layout during a drag drops the
        // enlarged radius. Example: baseSize 180 gives halfSize 90.
        halfSize = baseSize * 0.5f;//半径
        currentRadius = halfSize;
        // The center sits 3 dp from the left edge and 5 dp above the bottom, so roughly only the
        // circle's upper-right quarter shows inside the view.
        centerX = 3 * density;
        centerY = viewHeight - 5 * density;
        textPaint.setTextSize(baseSize * 0.25f);
    }


    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, currentRadius, circlePaint);
        // Example at density 3, baseSize 180: text size 45, x 37.8 and baseline at height minus
        // 27.3.
        canvas.drawText(notifyCount + "", baseSize * 0.21f, viewHeight - density - baseSize * 0.21f + textPaint.getTextSize() * 0.3f, textPaint);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        boolean consume = true;

        // With no listener set, every touch goes to default View handling.
        if(clickListener == null)
        {
            consume = super.onTouchEvent(event);
        }
        else
        {
            // getAction is not masked, so pointer actions carrying index bits match no case and
            // fall through to default handling.
            int actionMasked = event.getAction();
            int currentX = (int) event.getX();
            int currentY = (int) event.getY();

            switch(actionMasked)
            {
                case MotionEvent.ACTION_DOWN:
                {
                    // The hit area is 1.2 times the rest radius; a down outside it clears
                    // releaseFlag and falls through.
                    if(isInsideButton(currentX, currentY))
                    {
                        // While a press or release animation is flagged, the down is consumed but
                        // ignored.
                        if(!pressFlag && !animatingFlag)
                        {
                            releaseFlag = true;
                            pressed = true;
                            downRawX = event.getRawX();
                            downRawY = event.getRawY();
                            lastRawX = downRawX;
                            lastRawY = downRawY;
                            releaseFlag = true;
                            startPressAnimation();
                        }
                        return consume;
                    }
                    releaseFlag = false;
                    break;
                }
                case MotionEvent.ACTION_MOVE:
                {
                    // Distance in raw screen coordinates from the down point; with baseSize 180
                    // the tap-versus-drag threshold is 60 px.
                    float moveDistance = (float) Math.sqrt((event.getRawX() - downRawX) * (event.getRawX() - downRawX)
                            + (event.getRawY() - downRawY) * (event.getRawY() - downRawY));
                    if(moveDistance > baseSize / 3)
                    {
                        releaseFlag = false;
                        if(pressed)
                        {
                            if(!pressFlag && !animatingFlag)
                            {
                                // The radius follows the drag only while no animation is flagged.
                                updateRadius(event.getRawX(), event.getRawY());
                            }

                            return consume;
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                {
                    if(pressed)
                    {
                        // Example: halfSize 90 gives a threshold of 135, so a tap or a drag that
                        // grew the radius past 135 collapses.
                        float collapseValue = halfSize * 1.5f;
                        boolean willCollapse = releaseFlag || (currentRadius > collapseValue);
                        startReleaseAnimation(willCollapse);
                        return consume;
                    }
                    break;
                }
                default:
                {
                    break;
                }
            }
            // Events not returned early get the default View handling.
            consume = super.onTouchEvent(event);
        }
        return consume;
    }


    /**
     * Restores the rest radius and clears releaseFlag only; pressed and the animation flags are
     * left as they are.
     */
    public void resetRadius()
    {
        halfSize = baseSize * 0.5f;
        currentRadius = halfSize;
        targetRadius = currentRadius;
        releaseFlag = false;
    }


    public void startPressAnimation()
    {
        pressFlag = true;
        // Created once and reused; both listeners receive this view.
        if(pressAnimator == null)
        {
            pressAnimator = ValueAnimator.ofFloat(0f, 1f);
            pressAnimator.setDuration(60);
            pressAnimator.setInterpolator(new OvershootInterpolator());
            pressAnimator.addUpdateListener(new PressAnimUpdateListener(this));
            pressAnimator.addListener(new PressAnimListener(this));
        }

        pressAnimator.start();
    }


    private void startReleaseAnimation(boolean isCollapse)
    {
        // Collapse runs for 200 ms with a linear interpolator; otherwise 150 ms with overshoot.
        expanded = isCollapse;
        animatingFlag = true;

        if(releaseAnimator == null)
        {
            releaseAnimator = ValueAnimator.ofFloat(0, 1);
            releaseAnimator.addUpdateListener(new ReleaseAnimUpdateListener(this));
            releaseAnimator.addListener(new ReleaseAnimListener(this));
        }
        if(expanded)
        {
            releaseAnimator.setInterpolator(new LinearInterpolator());
        }
        else
        {
            releaseAnimator.setInterpolator(new OvershootInterpolator());
        }
        releaseAnimator.setDuration(isCollapse ? 200 : 150);
        releaseAnimator.start();
    }


    private boolean isInsideButton(float x, float y)
    {
        // Example: halfSize 90 gives a hit radius of 108 px.
        return Math.sqrt((x - centerX) * (x - centerX) + (y - centerY) * (y - centerY)) <= (halfSize * 1.2f);
    }


    private void updateRadius(float currentX, float currentY)
    {
        // lastRawX and lastRawY are set only on down, so this is the distance from the down point,
        // truncated to whole pixels. Example: a 360 px drag on a 1080 px screen gives a ratio of
        // 1, doubling the radius to 2 × halfSize.
        double moveDistance = Math.sqrt((currentX - lastRawX) * (currentX - lastRawX) + (currentY - lastRawY) * (currentY - lastRawY));
        int dis = (int) moveDistance;
        int currentDragDistance = dis;
        float currentRatio;
        currentRatio = (currentDragDistance / screenWidth) * 3;
        targetRadius = halfSize * (1 + currentRatio);
        currentRadius = targetRadius;
        invalidate();
    }


    public void setNotifyCount(int count)
    {
        notifyCount = count;
        invalidate();
    }


    public void setINotifyIconClickListener(INotifyIconClickListener listener)
    {
        this.clickListener = listener;
    }
}
