/*
 * Runs an acceleration animation built from a FanView, a CircleView and a container of leaf panels
 * found in the inflated layout. init looks up those children and adds 20 full-size LeavesPanelView
 * instances, so it must run before startLoop or finish. startLoop starts the circle with the
 * stored listener, starts every leaf panel, starts the fan with a FanStartCallback and spins it
 * endlessly at 500 ms per turn. finish gives the circle a CircleEndCallback carrying the caller's
 * FinishListener, then stops the fan and all leaves. createEndAnimation builds a one-second
 * shrink, spin and fade set that reports its end to an EndAnimationListener.
 */
package com.bridera.lockersuit.ui.fananim;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import com.bridera.lockersuit.IdRes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AccelerateAnimView extends RelativeLayout {
    private AccelerateListener listener;
    List leavesPanels = new ArrayList();
    FanView fanView;
    CircleView circleView;
    private RelativeLayout leavesContainer;
    Handler handler = new AccelerateHandler(this);

    public AccelerateAnimView(Context context) {
        super(context);
        initView(context);
    }

    public AccelerateAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AccelerateAnimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {

    }

    /**
     * Calling init twice adds another 20 panels, since neither leavesPanels nor the container is
     * cleared here.
     */
    public void init(AccelerateListener listener) {
        this.listener = listener;

        fanView = (FanView) findViewById(IdRes.fan_view);
        circleView = (CircleView) findViewById(IdRes.circle_view);
        leavesContainer = (RelativeLayout) findViewById(IdRes.leaves_view);
        for (int i = 0; i < 20; i++) {
            LeavesPanelView leavesPanelView = new LeavesPanelView(
                    getContext());
            LayoutParams params = new LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT);
            // FILL_PARENT makes every panel the full size of the leaves container, so all 20 lie
            // stacked on top of one another.
            leavesContainer.addView(leavesPanelView, params);
            leavesPanels.add(leavesPanelView);
        }
    }

    public void finish(FinishListener listener) {
        // Once it has a listener, the circle switches stepSize to 5 and frameDelay to 10 ms,
        // unless 5 degrees or less of arc remain.
        circleView.setListener(new CircleEndCallback(this, listener));
        // The fan and leaf panels are only flagged to stop; nothing here cancels their handlers or
        // the fan's rotation.
        fanView.stop();
        Iterator itr = leavesPanels.iterator();
        while (itr.hasNext()) {
            LeavesPanelView leavesPanelView = (LeavesPanelView) itr.next();
            leavesPanelView.stop();
        }
    }

    final AnimationSet createEndAnimation(final FinishListener listener) {
        // Passing true shares one interpolator among the three child animations.
        AnimationSet set = new AnimationSet(true);
        // Both pivots use type 1, Animation.RELATIVE_TO_SELF, so the view shrinks about its centre
        // to 60%. For example, a view 200 px wide ends at 120 px, with 40 px cleared on each side.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.6f, 1, 0.6f, 1,
                0.5f, 1, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(true);
        set.addAnimation(scaleAnimation);

        RotateAnimation rotate = createRotateAnimation(1000);
        set.addAnimation(rotate);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(1000);
        set.addAnimation(alphaAnimation);

        // With fill-after the view stays shrunk, turned and transparent once the set ends, instead
        // of snapping back.
        set.setFillAfter(true);
        set.setAnimationListener(new EndAnimationListener(this,
                listener));
        return set;
    }

    public void startLoop() {
        circleView.start(listener);
        Iterator itr = leavesPanels.iterator();
        while (itr.hasNext()) {
            LeavesPanelView leavesPanelView = (LeavesPanelView) itr.next();
            leavesPanelView.start();
        }

        fanView.start(new FanStartCallback(this));
        RotateAnimation rotate = createRotateAnimation(500);
        // -1 is Animation.INFINITE, so this spin lasts until another animation replaces it or it
        // is cleared.
        rotate.setRepeatCount(-1);
        fanView.startAnimation(rotate);
    }

    private RotateAnimation createRotateAnimation(long duration) {
        // Turns 0 to 359 degrees about the view's centre. The linear interpolator keeps the speed
        // even, e.g. 500 ms per turn in startLoop.
        RotateAnimation rotate = new RotateAnimation(0, 359,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setDuration(duration);
        rotate.setFillAfter(true);
        return rotate;
    }
}
