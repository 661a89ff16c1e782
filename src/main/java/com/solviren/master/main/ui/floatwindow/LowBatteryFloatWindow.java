/*
 * Full-width banner overlay pinned to the top of the screen for one guide type. show adds it once
 * if the app is in the background, resets the type's show record, reports the show and schedules
 * an automatic dismiss after six seconds. dismiss removes the banner at most once per show,
 * cancels the timer and, when asked, has GuideManager show the small window. An AtomicBoolean
 * guards add and remove, so repeated calls from the timer, buttons, back key or manager never add
 * or remove the view twice.
 */
package com.solviren.master.main.ui.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviren.common.utils.system.DisplayUtils;
import com.solviren.common.utils.system.SystemVersion;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.master.app.KMApplication;
import com.solviren.master.main.ui.floatwindow.guide.GuideDialogInfo;
import com.solviren.master.main.ui.floatwindow.guide.GuideInfoFactory;
import com.kingstudio.purify.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class LowBatteryFloatWindow {
    /**
     * Package-visible so the click listeners can reach the manager and the type.
     */
    GuideManager guideManager;
    int type;

    private WindowManager windowManager;
    private Handler handler;
    private AtomicBoolean shown;
    private View rootView;
    private ImageView iconView;
    private TextView descLine1;
    private TextView descLine2;
    private TextView tryLaterButton;
    private TextView purifyButton;

    public LowBatteryFloatWindow(GuideManager manager, int type) {
        this.shown = new AtomicBoolean(false);
        this.handler = new Handler();
        this.type = type;
        this.guideManager = manager;
        this.initView();
    }

    private void initView() {
        Context ctx = KMApplication.getContext();
        // The icon and all texts come from the per-type dialog info.
        GuideDialogInfo info = GuideInfoFactory.createDialogInfo(ctx, this.type);
        // Inflated without a parent because the view is attached through the window manager, not
        // added to a layout.
        this.rootView = LayoutInflater.from(ctx).inflate(R.layout.float_window_low_battery_layout, null, false);
        this.iconView = (ImageView) rootView.findViewById(R.id.float_window_low_battery_icon);
        this.descLine1 = (TextView) rootView.findViewById(R.id.float_window_low_battery_desc_line1);
        this.descLine2 = (TextView) rootView.findViewById(R.id.float_window_low_battery_desc_line2);
        this.tryLaterButton = (TextView) rootView.findViewById(R.id.float_window_low_battery_btn_try_later);
        this.purifyButton = (TextView) rootView.findViewById(R.id.float_window_low_battery_desc_purify);
        this.windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        this.bindData(ctx, info);
        this.tryLaterButton.setOnClickListener(new LowBatteryTryLaterListener(this));
        this.purifyButton.setOnClickListener(new LowBatteryPurifyListener(this));
        // The back key dismisses toward the small window, the same as try later.
        this.rootView.setOnKeyListener(new LowBatteryKeyListener(this));
    }

    /**
     * One report id per type 1, 2 and 3; other types report nothing.
     */
    private void reportShown() {
        if (this.type == 1) {
            FastReportManager.reportActionData((int) 382171);
        } else if (this.type == 2) {
            FastReportManager.reportActionData((int) 382122);
        } else if (this.type == 3) {
            FastReportManager.reportActionData((int) 382174);
        }
    }

    /**
     * Called by the try-later listener after the banner has been dismissed.
     */
    final void reportClick() {
        if (this.type == 1) {
            FastReportManager.reportActionData((int) 382172);
        } else if (this.type == 2) {
            FastReportManager.reportActionData((int) 382123);
        } else if (this.type == 3) {
            FastReportManager.reportActionData((int) 382175);
        }
    }

    private void bindData(Context ctx, GuideDialogInfo info) {
        this.iconView.setImageResource(info.getIconResId());
        this.descLine1.setText(info.getDescLine1());
        this.descLine2.setText(info.getDescLine2());
        this.tryLaterButton.setText(info.getTryLaterText());
        this.purifyButton.setText(info.getPurifyText());
    }

    private WindowManager.LayoutParams createLayoutParams() {
        KMApplication.getContext();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        if (SystemVersion.getSdkVersion() < 19) {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = DisplayUtils.dpToPx(130.0F);
        params.format = PixelFormat.RGBA_8888;
        params.gravity = Gravity.TOP;
        // FLAG_NOT_TOUCH_MODAL lets touches outside the 130 dp banner reach the windows behind it.
        params.flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.windowAnimations = R.style.float_window_low_battery_style;
        return params;
    }

    private void showWindow() {
        // If the app is in the foreground, there is no banner, no markShown and no report, yet
        // show still posts the timeout; that timeout later finds shown false and does nothing.
        if (KMApplication.isInForeground()) {
            return;
        }
        // compareAndSet ensures the view is added only once, even if show is called again.
        if (this.shown.compareAndSet(false, true)) {
            this.windowManager.addView(this.rootView, this.createLayoutParams());
            // The show record is reset only when the banner actually appeared.
            this.guideManager.getConfig().markShown(this.type);
            this.reportShown();
        }
    }

    public void show() {
        this.showWindow();
        // 6,000 ms timeout, whose task calls dismiss(true).
        this.handler.postDelayed(new LowBatteryDismissTask(this), 6000L);
    }

    public boolean dismiss() {
        return this.dismiss(false);
    }

    public boolean dismiss(boolean showSmallWindow) {
        // Only the call that flips shown from true to false removes the view, and shown becomes
        // true only after addView, so removeView is never called on a view that was not added.
        if (this.shown.compareAndSet(true, false)) {
            this.windowManager.removeView(this.rootView);
            // Clears the pending timeout so a manual dismiss is not followed by a second dismiss
            // attempt.
            this.cancelAutoDismiss();
            if (showSmallWindow) {
                this.guideManager.showSmallWindow();
            }
            return true;
        }
        return false;
    }

    private void cancelAutoDismiss() {
        this.handler.removeCallbacksAndMessages(null);
    }
}
