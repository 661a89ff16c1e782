/*
 * Defines the calls a page answers while it lives in a PageContainer and is switched by
 * PageController. For an animated switch, createDialog returns the animation, or null to switch at
 * once. Both pages then get onPageChange when the animation starts and onTransition when it ends,
 * and the new page gets sendEvent once the switch is done.
 */
package com.solviren.masterlib.layer.page;

import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.solviren.masterlib.layer.view.animation.BaseLayerAnimation;

public interface Page {

    void handleMessage(Message msg);
    void sendMessage(int msgId, Object... args);
    void sendEvent(int currentPageId, int prevPageId, Object... args);

    boolean onKeyEvent(int keyCode, KeyEvent event);
    void onNewIntent(Intent intent);
    void onResult(int requestCode, int resultCode, Intent data);
    void onTrimMemory(int level);
    void onTransition(int nextPageId, int prevPageId);

    BaseLayerAnimation createDialog(int nextPageId, int currentPageId, Object... args);

    void onPageChange(int nextPageId, int prevPageId);
    void onShow(int currentPageId);
    void onHide(int currentPageId);

    void onPause();
    void onResume();
    void onStart();
    void onDestroy();

    int getPageId();
    View getContentView();

    boolean isBusy();
    Object[] getStateArgs();
}
