/*
 * A 48 dp draggable overlay that follows the banner, starting at the top-left corner 25 dp down.
 * show adds it once and schedules a 13-second auto-dismiss. A tap opens the target screen, and
 * dragging moves the window through the touch view until release. Dismissals from the tap,
 * timeout, back key and drag release pass true, which ends the whole guide run through
 * GuideManager.
 */
package com.solviren.master.main.ui.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.utils.system.DisplayUtils;
import com.solviren.common.utils.system.SystemVersion;
import com.solviren.master.app.KMApplication;
import com.kingstudio.purify.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class SmallFloatWindow {

    GuideManager guideManager;
    /**
     * Package-visible fields are read by the listener and layout-task classes.
     */
    final int type;

    WindowManager windowManager;
    private AtomicBoolean shown;
    private Handler handler;
    View rootView;
    private View iconView;
    private GuideTouchView touchView;
    WindowManager.LayoutParams layoutParams;
    private Point position;

    public SmallFloatWindow(GuideManager manager, int type) {
        this.shown = new AtomicBoolean(false);
        this.handler = new Handler();
        this.guideManager = manager;
        this.type = type;
        this.initView();
    }

    private void initView() {
        Context ctx = KMApplication.getContext();
        this.windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        this.rootView = LayoutInflater.from(ctx).inflate(R.layout.float_window_small_layout, null, false);
        this.touchView = (GuideTouchView) rootView.findViewById(R.id.touch_view);
        this.iconView = rootView.findViewById(R.id.float_window_low_battery_icon);
        this.iconView.setOnClickListener(new SmallWindowClickListener(this));
        // Initial window position. The same point is given to the touch view, so drag coordinates
        // are computed relative to it.
        this.position = new Point(0, DisplayUtils.dpToPx(25.0F));
        this.touchView.setOffset(this.position.x, this.position.y);
        this.touchView.setOnTouchChangedListener(new SmallWindowTouchListener(this));
        this.rootView.setOnKeyListener(new SmallWindowKeyListener(this));
        // Built once and changed in place by moveTo, so each drag position is kept in this object.
        this.layoutParams = this.createLayoutParams();
    }

    private WindowManager.LayoutParams createLayoutParams() {
        KMApplication.getContext();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        if (SystemVersion.getSdkVersion() < 19) {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        params.width = DisplayUtils.dpToPx(48.0F);
        params.height = DisplayUtils.dpToPx(48.0F);
        params.x = this.position.x;
        params.y = this.position.y;
        params.format = PixelFormat.RGBA_8888;
        // TOP|LEFT gravity makes x and y absolute offsets from the top-left corner.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.windowAnimations = R.style.float_window_small_style;
        return params;
    }

    final void moveTo(int x, int y) {
        this.layoutParams.x = x;
        this.layoutParams.y = y;
        // Each move also switches the window animation to the drag style.
        this.layoutParams.windowAnimations = R.style.float_window_small_drag_away_style;
        // The task reads layoutParams only when it runs, so it applies the most recent x and y.
        BackgroundRunner.execute(new SmallWindowLayoutTask(this));
    }

    private void showWindow() {
        // Unlike the banner, there is no foreground check here.
        if (this.shown.compareAndSet(false, true)) {
            this.windowManager.addView(this.rootView, this.layoutParams);
        }
    }

    public void show() {
        this.showWindow();
        // After 13,000 ms the dismiss task ends the run if the window is still up.
        this.handler.postDelayed(new SmallWindowDismissTask(this), 13000L);
    }

    public boolean dismiss() {
        return this.dismiss(false);
    }

    public boolean dismiss(boolean notifyGuideManager) {
        // Dismissing with true calls stop, whose dismissWindows calls dismiss() again; that second
        // call finds shown false and just returns false.
        if (this.shown.compareAndSet(true, false)) {
            this.windowManager.removeView(this.rootView);
            this.cancelAutoDismiss();
            if (notifyGuideManager) {
                this.guideManager.onSmallWindowDismissed();
            }
            return true;
        }
        return false;
    }

    private void cancelAutoDismiss() {
        this.handler.removeCallbacksAndMessages(null);
    }
}
