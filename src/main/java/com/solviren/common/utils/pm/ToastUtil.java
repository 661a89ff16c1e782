package com.solviren.common.utils.pm;

import android.os.Looper;
import android.widget.Toast;

import com.solviren.common.app.KApplication;
import com.solviren.common.thread.BackgroundRunner;

/**
 * Shows toasts from any thread (they are posted to the main thread when needed).
 */
public final class ToastUtil {
    private ToastUtil() {
    }

    /** Diagnostic toasts (the callers' own checks) show only in debug builds. */
    public static boolean isEnabled() {
        return KApplication.isDebug();
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        show(resId, Toast.LENGTH_SHORT);
    }

    public static void show(int resId, int duration) {
        show(KApplication.getAppContext().getText(resId), duration);
    }

    public static void showToast(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(final CharSequence text, final int duration) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(KApplication.getAppContext(), text, duration).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper())
            r.run();
        else
            BackgroundRunner.post(r);
    }
}
