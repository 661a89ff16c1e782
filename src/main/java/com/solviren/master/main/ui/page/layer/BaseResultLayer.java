/*
 * Base page layer that records the screen state and message id with ScenesManager after every
 * sendMessage, and runs a one-time init hook from its constructor.
 */
package com.solviren.master.main.ui.page.layer;

import android.content.Context;
import android.support.annotation.NonNull;

import com.solviren.master.main.ui.page.scenes.ScenesManager;
import com.solviren.masterlib.layer.BaseLayer;
import com.solviren.masterlib.layer.page.PageHost;

/**
 * 页面基类，发送消息时记录当前场景
 */
public abstract class BaseResultLayer extends BaseLayer {
    public BaseResultLayer(@NonNull Context context, @NonNull PageHost pageHost) {
        super(context, pageHost);
        // init runs before subclass field initializers, so a field set in init must not have its
        // own initializer, or that initializer would overwrite it.
        init();
    }

    @Override
    public void sendMessage(int msgId, Object... args) {
        super.sendMessage(msgId, args);
        ScenesManager.getInstance().setLastRange(getScreenState(), msgId);
    }

    /**
     * 在构造函数的尾部调用，可以做一些此页面需要只需要做一次的事情
     */
    protected void init() {
    }
}
