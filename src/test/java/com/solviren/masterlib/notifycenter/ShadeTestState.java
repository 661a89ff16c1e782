package com.solviren.masterlib.notifycenter;

import android.os.Looper;
import android.view.WindowManager;

import com.solviren.common.app.KApplication;
import com.solviren.masterlib.notifycenter.quick.OnItemsLoadedListener;
import com.solviren.masterlib.notifycenter.ui.NotifyCenterSuperLayout;

import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Shadows;

/**
 * The shade and the quick panel live in statics that outlast a test: each shade test starts with
 * no shade window and freshly loaded tiles, so nothing registered for an earlier test is reused.
 */
public final class ShadeTestState {
    private ShadeTestState() {
    }

    private static void waitFor(AtomicInteger loads, int count) throws Exception {
        for (int i = 0; i < 2000 && loads.get() < count; i++) {
            Thread.sleep(5);
        }
    }

    public static void reset() throws Exception {
        NotifyCenterSuperLayout old = NotifyCenterSuperLayout.getSelf();
        if (old != null && old.isAttachedToWindow()) {
            try {
                ((WindowManager) old.getContext().getSystemService("window")).removeView(old);
            } catch (Throwable ignored) {
            }
        }
        com.solviren.masterlib.notifycenter.quick.NotifyCenterManager quick =
                com.solviren.masterlib.notifycenter.quick.NotifyCenterManager.getInstance(KApplication.getAppContext());
        // the tiles of an earlier shade no longer take the items; then one whole load
        final AtomicInteger loads = new AtomicInteger();
        OnItemsLoadedListener listener = new OnItemsLoadedListener() {
            @Override
            public void onItemsLoaded() {
                loads.incrementAndGet();
            }
        };
        quick.setListener(listener);
        waitFor(loads, 1);
        quick.reload();
        waitFor(loads, 2);
        quick.setListener(null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
