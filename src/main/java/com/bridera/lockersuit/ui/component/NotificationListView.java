/*
 * Shows notification messages in a sticky header (NotificationStickyLayout) above a SwipeListView,
 * both fed through a NotificationDataManager, and follows the main page lifecycle as a
 * MainPageListener. Every constructor calls init, which registers a receiver for screen-on and
 * power-disconnected broadcasts and adds an observer to MainPageManager. Callers are expected to
 * use inflateView, then initViews, then the lifecycle methods, since onResume, refreshDelayed and
 * onDestroy use fields that initViews sets. onDestroy unregisters the receiver and destroys the
 * header, data manager and list.
 */
package com.bridera.lockersuit.ui.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.ui.AdListener;
import com.bridera.lockersuit.ui.SwipeListView;
import com.bridera.lockersuit.ui.NotificationDataManager;
import com.bridera.lockersuit.ui.mainpage.MainPageListener;
import com.bridera.lockersuit.ui.mainpage.MainPageManager;
import com.bridera.lockersuit.ui.mainpage.MainPageStateObserver;

public class NotificationListView extends RelativeLayout  implements MainPageListener {

    ViewListener listener;
    SwipeListView listView;
    Context context;
    NotificationStickyLayout stickyLayout;
    private MainPageStateObserver stateObserver = new ScreenUtils(
            this);
    private Handler handler = new WallpaperUtils(this);
    LifecycleListener adRemoveListener = new AdRemoveCallback(
            this);
    private BroadcastReceiver screenReceiver = new ScreenReceiver(this);
    AdListener dataListener = new DataListener(this);
    NotificationDataManager dataManager;


    /**
     * This runs during construction, so context is already set by the time initViews hands it to
     * NotificationDataManager and to the list.
     */
    private void init(Context context) {
        this.context = context;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        context.registerReceiver(screenReceiver, filter);
        MainPageManager.getInstance().getObserverManager().addObserver(stateObserver);
    }

    /**
     * The root of the inflated layout must be a NotificationListView or the cast fails. With no
     * parent given, layout attributes on that root are not turned into LayoutParams, so they come
     * from whoever adds the view later.
     */
    public static NotificationListView inflateView(Context context) {
        return (NotificationListView) LayoutInflater.from(context)
                .inflate(LayoutIds.noti_list_main_view, null);
    }

    /**
     * Looks up the children by id and wires their listeners. Returns true if the header has
     * content or the list has data, e.g. an empty header with three list items still gives true.
     */
    public boolean initViews(ViewListener listenr) {
        this.listener = listenr;
        stickyLayout = (NotificationStickyLayout) findViewById(IdRes.header_sticky_layout);
        dataManager = new NotificationDataManager(context, dataListener,
                new DataManagerListener(this));
        stickyLayout.init();
        stickyLayout.setAdRemove(adRemoveListener);
        stickyLayout.setOnGiveUpTouchEventListener(new GiveUpTouchListener(
                this));
        listView = (SwipeListView) findViewById(IdRes.swipe_msg_list);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setDataChangeListener(new DataChangeListener(this));
        listView.setNotiListDataManagerListener(new NotiListManagerListener(
                this));
        listView.init(context);
        return stickyLayout.hasContent() || listView.hasData();
    }

    public NotificationListView(Context context) {
        super(context);
        init(context);
    }

    public NotificationListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NotificationListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }



    /**
     * Claiming the gesture on ACTION_DOWN stops ancestors, such as a scrolling parent, from taking
     * over the swipe. The claim is released on up or cancel, so the next gesture starts fresh.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * A positive delay posts message 1 to the handler; a delay of zero or less refreshes the data
     * manager at once.
     */
    public void refreshDelayed(long delayTimeMs) {
        if (delayTimeMs > 0) {
            handler.sendEmptyMessageDelayed(1, delayTimeMs);
        } else {
            dataManager.refresh(1503);
        }
    }


    @Override
    public void onStart() {

    }

    @Override
    public boolean canClose() {
        return false;
    }

    @Override
    public void onResume() {
        listView.onResume();
    }

    @Override
    public void onDestroy() {
        // Drops any message 1 still pending from refreshDelayed.
        handler.removeMessages(1);
        // unregisterReceiver throws if the receiver is not registered, e.g. when onDestroy runs
        // twice. That exception is ignored so the teardown below still runs.
        try {
            context.unregisterReceiver(screenReceiver);
        } catch (Exception e) {
        }
        stickyLayout.destroy();
        dataManager.destroy();
        listView.destroy();
    }


}
