/*
 * Base layer that supplies no cards and no title bar presenter to MainTitleBaseLayer. It forwards
 * effect drawing and preparation to an EffectRenderer when one is set, and reports its effect as
 * never running, with empty start, stop and release. A message whose what is 12 calls the
 * subclass's onRefreshRequested. The back key first calls animateTo(2, 0) on the container when
 * the container reports isAtTop, and otherwise defers to the base handling.
 */
package com.solviren.masterlib.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;

import com.solviren.common.uilib.effect.EffectController;
import com.solviren.common.uilib.effect.EffectRenderer;
import com.solviren.common.uilib.effect.ProcessCallback;
import com.solviren.masterlib.layer.page.PageHost;
import com.solviren.masterlib.layer.titlebar.TitleBarPresenter;
import com.solviren.masterlib.layer.view.MainViewLayerContainer;

import java.util.List;

public abstract class MainTitleLayer extends MainTitleBaseLayer
        implements EffectRenderer, EffectController {
    private EffectRenderer effectRenderer;

    public MainTitleLayer(@NonNull Context context, @NonNull PageHost host) {
        super(context, host);
    }

    @Override
    protected List createCards() {
        return null;
    }

    @Override
    protected TitleBarPresenter createTitleBar() {
        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws nothing unless an effect renderer is set.
        if (this.effectRenderer != null) {
            this.effectRenderer.draw(canvas);
        }
    }

    @Override
    public void prepare(Context context, float size, ProcessCallback callback) {
        if (this.effectRenderer != null) {
            this.effectRenderer.prepare(context, size, callback);
        }
    }

    @Override
    public boolean isRunning() {
        // Always returns false, since start and stop do nothing.
        return false;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void release() {
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Only what == 12 is handled. Every other message does nothing beyond the base no-op.
        switch (message.what) {
            case 12:
                onRefreshRequested();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // This must run before super.onResume, because that call nulls the ball view reference.
        // After it, getMagicBallView returns null and the ball could no longer be destroyed.
        if (getMagicBallView() != null) {
            getMagicBallView().destroy();
        }
        super.onResume();
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        View rootView = getContentView();
        boolean result;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The press is consumed only when the root is a MainViewLayerContainer at the top.
                // In every other case the base returns false and the key passes on.
                if ((rootView != null) && ((rootView instanceof MainViewLayerContainer))) {
                    if (((MainViewLayerContainer) rootView).isAtTop()) {
                        ((MainViewLayerContainer) rootView).animateTo(2, 0.0F);
                        result = true;
                    } else {
                        result = super.onKeyEvent(keyCode, event);
                    }
                } else {
                    result = super.onKeyEvent(keyCode, event);
                }
                break;
            default:
                result = super.onKeyEvent(keyCode, event);
                break;
        }
        return result;
    }

    protected abstract void onRefreshRequested();
}
