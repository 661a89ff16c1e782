package com.solviren.masterlib.notifycenter.theme.ui;

import android.graphics.Bitmap;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.masterlib.notifycenter.theme.callback.ThemeApplyListener;
import com.solviren.masterlib.notifycenter.theme.callback.ThemeImageCallback;
import com.solviren.masterlib.notifycenter.theme.model.ThemeItemState;
import com.solviren.masterlib.notifycenter.theme.settings.ThemeSettings;

/**
 * Answer of the background made for the applied theme: counts a cloud theme's use and tells the
 * listener on the main thread whether a background came out.
 */
class ThemeApplyCallback implements ThemeImageCallback {
    final NotifyThemeContainer container;
    final ThemeItemState state;
    final ThemeApplyListener listener;

    ThemeApplyCallback(NotifyThemeContainer container, ThemeItemState state, ThemeApplyListener listener) {
        this.container = container;
        this.state = state;
        this.listener = listener;
    }

    @Override
    public void onImageLoaded(String name, String path, final Bitmap bitmap) {
        if (bitmap != null && state != null && state.getType() == 3) {
            ThemeSettings.incrementUseCount(state.getSelection());
        }
        BackgroundRunner.post(new Runnable() {
            @Override
            public void run() {
                listener.onApplyEnd(bitmap != null);
            }
        });
    }
}
