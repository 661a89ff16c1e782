/*
 * Drags a background panel up and down with the finger and, on release, animates it away or
 * bounces it back. onTouchEvent turns each move into a scrollTo on the panel and calls hidePanel
 * on up or cancel. hidePanel picks the outcome from the panel's scroll offset and animates or
 * resets scopeView, whose pressed background is set on touch down. setBackgroundPanel and
 * setScopeView must be called before the first touch, since both views are used without null
 * checks.
 */
package com.bridera.lockersuit.ui.component;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

import com.bridera.lockersuit.R;
import com.bridera.lockersuit.ui.OnEventUpListener;
import com.bridera.lockersuit.utils.CommonUtils;

public class LockerIconView extends ImageView {
    protected OnEventUpListener eventListener;
    protected View backgroundPanel;
    protected int scopeResource;
    protected View scopeView;
    /**
     * downX and downY hold the raw position of the previous event, so each move scrolls by the
     * change since the last event, not since the press.
     */
    protected int downX;
    protected int downY;
    protected int lastX;
    protected int lastY;
    protected Context context;

    public LockerIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setOnEventUp(OnEventUpListener listener) {
        this.eventListener = listener;
    }

    public void setBackgroundPanel(View v) {
        backgroundPanel = v;
    }

    public void setScopeView(View scopeView) {
        this.scopeView = scopeView;
    }

    public void setScopeResource(int resource) {
        scopeResource = resource;
    }

    protected void resetScope() {
        scopeView.setScaleX(1f);
        scopeView.setScaleY(1f);
        scopeView.setAlpha(1f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                hidePanel(this);
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                // Lets the parent intercept touches again once the drag ends.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: previous y 500, now 480, so mov is -20 and scrollPanel raises scrollY
                // by 20.
                int mov = (int) event.getRawY() - downY;
                scrollPanel(event.getRawX(), event.getRawY(), mov);
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_DOWN:
                // Stops ancestors from intercepting, so the whole drag reaches this view.
                getParent().requestDisallowInterceptTouchEvent(true);
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                lastX = downX;
                lastY = downY;
                scopeView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.locker_shape_btn_press_bg));
                break;
        }
        // Consuming every event, down included, is what keeps MOVE and UP arriving here.
        return true;
    }

    protected void scrollPanel(float x, float y, int offset) {
        backgroundPanel.scrollTo(0, backgroundPanel.getScrollY() - offset);
    }

    protected void hidePanel(View iconView) {
        if (isScrolledPastHalf()) {
            AnimatorSet ams = new AnimatorSet();
            // Scrolls to the full height and fades out together over 200ms; PanelHideAnimListener
            // receives the icon view.
            ObjectAnimator move = ObjectAnimator.ofInt(backgroundPanel, "scrollY", backgroundPanel.getScrollY(), backgroundPanel.getHeight());
            ObjectAnimator fade = ObjectAnimator.ofFloat(backgroundPanel, "alpha", 1f, 0f);
            ams.addListener(new PanelHideAnimListener(this, iconView));
            ams.setDuration(200);
            ams.playTogether(move, fade);
            ams.start();
        } else {
            // Otherwise the panel bounces back to scrollY 0 over 300ms.
            ObjectAnimator scroll = ObjectAnimator.ofInt(backgroundPanel, "scrollY", backgroundPanel.getScrollY(), 0);
            scroll.setInterpolator(new BounceInterpolator());
            scroll.setDuration(300);
            scroll.start();
            // Within 5dp of the top, the scope animates out; further away, it is reset at once.
            if (isScrolledToTop()) {
                animateScopeOut(new ScopeOutEndAction(this));
            } else {
                resetScope();
                // Clears the pressed background set on ACTION_DOWN.
                scopeView.setBackgroundDrawable(null);
            }
        }
    }

    protected void animateScopeOut(Runnable endAction) {
        // Grows scopeView to 1.5x from its current scale while fading it out over 300ms;
        // ScopeOutAnimListener receives endAction.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(scopeView, "scaleX", scopeView.getScaleX(), 1.5f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(scopeView, "scaleY", scopeView.getScaleY(), 1.5f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(scopeView, "alpha", 1f, 0f);
        AnimatorSet ams = new AnimatorSet();
        ams.playTogether(scaleX, scaleY, alpha);
        ams.setDuration(300);
        ams.addListener(new ScopeOutAnimListener(this, endAction));
        ams.start();
    }

    protected boolean isScrolledPastHalf() {
        // True beyond a quarter of the height: with height 800, a scroll of 250 passes (250 > 200)
        // and the panel animates away.
        return (Math.abs(backgroundPanel.getScrollY()) > (backgroundPanel.getHeight() / 4));
    }

    protected boolean isScrolledToTop() {
        // Compares the absolute scroll with 5dp converted to pixels, so slight movement either way
        // counts as top.
        return Math.abs(backgroundPanel.getScrollY()) <= CommonUtils.dpToPx(context, 5.0F);
    }
}
