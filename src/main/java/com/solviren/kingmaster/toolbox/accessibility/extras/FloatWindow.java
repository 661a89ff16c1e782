package com.solviren.kingmaster.toolbox.accessibility.extras;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

/**
 * A view shown in a window of its own over other apps (the accessibility guides and loading
 * notes), built by FloatWindowBuilder. Calls are posted to the main thread.
 */
public class FloatWindow {
    private final Context context;
    private final int layoutId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };
    private View contentView;
    private volatile boolean showing;

    FloatWindow(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public View getContentView() {
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        }
        return contentView;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (showing) {
                    return;
                }
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                        Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                                : WindowManager.LayoutParams.TYPE_PHONE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                params.gravity = Gravity.CENTER;
                try {
                    windowManager().addView(getContentView(), params);
                    showing = true;
                } catch (Throwable e) {
                    // no permission to draw over other apps: nothing is shown
                }
            }
        });
    }

    /** Shows the window and dismisses it after the given milliseconds. */
    public void show(long timeoutMillis) {
        show();
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, timeoutMillis);
    }

    public void hide() {
        dismiss();
    }

    public void dismiss() {
        handler.removeCallbacks(timeout);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (showing) {
                    showing = false;
                    try {
                        windowManager().removeView(contentView);
                    } catch (Throwable e) {
                    }
                }
            }
        });
    }

    private WindowManager windowManager() {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
