package com.solviren.masterlib.notifycenter.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.solviren.common.animation.util.ViewAnimUtil;
import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import com.solviren.kingmaster.toolbox.notifyclean.client.NotifyCleanClient;
import com.solviren.kingmaster.toolbox.notifyclean.ui.MyViewPager;
import com.solviren.masterlib.notifycenter.NotifyCenterManager;
import com.solviren.masterlib.notifyclean.beans.NotificationBean;
import com.solviren.masterlib.notifyclean.ui.NCListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Second page of the notification shade: the box of notifications. Tab 0 lists the notifications
 * the clean service holds now, tab 1 those it collected; a button cleans the current tab. The
 * clean service's posts reach it through a NotifyEventHandler while it is attached.
 */
public class NotifyBoxView extends FrameLayout {
    /** Preview mode shows the box without touching the service or the statistics. */
    static boolean sPreviewMode;

    /** Told when a row of the box went away. */
    interface ChangeListener {
        void onItemChanged();
    }

    /** Told when the box wants to be closed again (back to the panel). */
    interface BoxListener {
        void onBoxClosed();
    }

    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onServiceMessage(msg.what, (NotificationRecord) msg.obj);
        }
    };
    final NotifyEventHandler eventHandler = new NotifyEventHandler(this);
    final BoxTabListener secondTabListener = new BoxTabListener(this);
    final ArrayList firstItems = new ArrayList();
    final ArrayList secondItems = new ArrayList();
    final ArrayList pendingRecords = new ArrayList();
    final NotifyBoxList firstList;
    final NotifyBoxList secondList;
    final NCListView firstListView;
    final NCListView secondListView;
    final MyViewPager viewPager;
    final TextView[] tabs = new TextView[2];
    final TextView hintView;
    int currentTab;
    boolean statSource = true;
    boolean collapseOnLaunch = true;
    boolean firstListDirty;
    boolean secondListDirty;
    volatile boolean isListening;
    volatile boolean isPaused;
    ChangeListener changeListener;
    BoxListener boxListener;

    public NotifyBoxView(Context context) {
        this(context, null);
    }

    public NotifyBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        firstList = new NotifyBoxList(context, firstItems, new Runnable() {
            @Override
            public void run() {
                cleanList(NotifyBoxView.this.firstList, true);
            }
        });
        secondList = new NotifyBoxList(context, secondItems, new Runnable() {
            @Override
            public void run() {
                cleanList(NotifyBoxView.this.secondList, false);
            }
        });
        firstListView = newListView(context, firstList, new BoxItemOpenHandler(this), new BoxItemSwipeHandler(this), new BoxItemActionListener(this));
        secondListView = newListView(context, secondList, new BoxSecondItemOpenHandler(this), new BoxSecondItemSwipeHandler(this), new BoxItemRemoveListener(this));
        firstListView.setPopIsOpenListener(new BoxCleanupCallback(this, firstList.getCleanupController()));
        secondListView.setPopIsOpenListener(new BoxSecondCleanupCallback(this, secondList.getCleanupController()));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabRow = new LinearLayout(context);
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = new TextView(context);
            tabs[i].setTag(Integer.valueOf(i));
            tabs[i].setOnClickListener(new TabClickListener(this));
            tabRow.addView(tabs[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        content.addView(tabRow);
        hintView = new TextView(context);
        content.addView(hintView);
        viewPager = new MyViewPager(context);
        viewPager.setAdapter(new TabsAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
            }
        });
        content.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView cleanButton = new TextView(context);
        cleanButton.setText("X");
        cleanButton.setOnClickListener(new BoxButtonClickListener(this));
        content.addView(cleanButton);
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        updateCounts(firstItems, secondItems, 0);
    }

    private NCListView newListView(Context context, NotifyBoxList list, final com.solviren.masterlib.notifyclean.ui.list.BoxItemClickListener click,
                                   final com.solviren.masterlib.notifyclean.ui.list.BoxItemSwipeListener swipe,
                                   final com.solviren.masterlib.notifyclean.ui.BoxItemListener dismiss) {
        NCListView view = new NCListView(context);
        view.setAdapter(list);
        view.setTag(dismiss);
        view.setOnItemClickListener((parent, v, position, id) -> click.onItemClick(position));
        view.setOnItemLongClickListener((parent, v, position, id) -> {
            swipe.onItemSwipe(position);
            return true;
        });
        return view;
    }

    /** The pages of the box: the two lists. */
    private class TabsAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = position == 0 ? firstListView : secondListView;
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public void setBoxState(boolean listening, boolean paused) {
        this.isListening = listening;
        this.isPaused = paused;
    }

    public void setBoxListener(BoxListener listener) {
        this.boxListener = listener;
    }

    /** Loads both tabs from the clean service and starts listening to it. */
    public void reset() {
        ArrayList first = toBeans(NotifyCleanClient.getInstance().getActiveRecords());
        ArrayList second = toBeans(NotifyCleanClient.getInstance().getPostedRecords());
        pendingRecords.clear();
        refreshList(first, firstItems, firstListView, 0, false);
        refreshList(second, secondItems, secondListView, 1, false);
        updateChangeHint(firstList, null);
        viewPager.setCurrentItem(0, false);
        currentTab = 0;
        updateCounts(firstItems, secondItems, currentTab);
        setBoxState(true, false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!sPreviewMode) {
            NotifyCleanClient.getInstance().addListener(getContext(), eventHandler);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        setBoxState(false, true);
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    static ArrayList toBeans(List records) {
        ArrayList beans = new ArrayList();
        if (records != null) {
            for (Object record : records) {
                beans.add(toBean((NotificationRecord) record));
            }
        }
        return beans;
    }

    static NotificationBean toBean(NotificationRecord record) {
        NotificationBean bean = new NotificationBean(record);
        if (record.notification != null && record.notification.extras != null) {
            Bundle extras = record.notification.extras;
            CharSequence title = extras.getCharSequence("android.title");
            CharSequence text = extras.getCharSequence("android.text");
            bean.setTitle(title == null ? null : title.toString());
            bean.setContent(text == null ? null : text.toString());
        }
        return bean;
    }

    /** 9 and 4: a record was collected; 2: updated; 3: removed. */
    void onServiceMessage(int what, NotificationRecord record) {
        if (record == null) {
            return;
        }
        ArrayList oldItems = new ArrayList(secondItems);
        String changeType = null;
        if (what == 9 || what == 4) {
            pendingRecords.add(record);
            removeGroup(secondList, record.key);
            secondItems.add(0, toBean(record));
            changeType = "posted";
        } else if (what == 2) {
            replace(firstList, record);
            replace(secondList, record);
            changeType = "updated";
        } else if (what == 3) {
            removeGroup(firstList, record.key);
            removeGroup(secondList, record.key);
            changeType = "removed";
        }
        secondTabListener.onListChanged(new ArrayList(secondItems), oldItems, changeType, false);
        firstList.notifyDataSetChanged();
        updateCounts(firstItems, secondItems, currentTab);
    }

    private static void replace(NotifyBoxList list, NotificationRecord record) {
        List items = list.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (record.key != null && record.key.equals(((NotificationBean) items.get(i)).getKey())) {
                items.set(i, toBean(record));
            }
        }
        list.notifyDataSetChanged();
    }

    /** Removes every item of the list that has the key. */
    static void removeGroup(NotifyBoxList list, String key) {
        Iterator it = list.getItems().iterator();
        while (it.hasNext()) {
            String itemKey = ((NotificationBean) it.next()).getKey();
            if (itemKey != null && itemKey.equals(key)) {
                it.remove();
            }
        }
        list.notifyDataSetChanged();
    }

    /** Puts newData into the list shown by listView. */
    void refreshList(ArrayList newData, ArrayList oldData, NCListView listView, int tab, boolean animate) {
        NotifyBoxList list = (NotifyBoxList) listView.getAdapter();
        if (newData != list.getItems()) {
            list.getItems().clear();
            list.getItems().addAll(newData);
        }
        list.notifyDataSetChanged();
        updateCounts(firstItems, secondItems, tab);
    }

    void refreshFirstTab(List items) {
        firstList.notifyDataSetChanged();
        updateCounts(items, secondItems, 0);
    }

    /** The tabs show their counts; the shade's button shows the collected count. */
    void updateCounts(List first, List second, int tab) {
        tabs[0].setText(String.valueOf(first.size()));
        tabs[1].setText(String.valueOf(second.size()));
        tabs[tab == 1 ? 1 : 0].setSelected(true);
        tabs[tab == 1 ? 0 : 1].setSelected(false);
        NotifyCenterScrollingView.updateNotifyCount(second.size());
    }

    /** The hint fades in with the kind of change, or out when there is none. */
    void updateChangeHint(NotifyBoxList list, String changeType) {
        hintView.setText(changeType);
        if (changeType != null) {
            ViewAnimUtil.showView(hintView, 300, new FadeInAnimatorListener(this, hintView));
        } else {
            ViewAnimUtil.hideView(hintView, 300, new FadeOutAnimatorListener(this, hintView));
        }
    }

    void stopAnimations() {
        firstListView.clearAnimation();
        secondListView.clearAnimation();
    }

    /** Starts the list's one-tap cleanup. */
    void cleanAll(NotifyBoxList list, NCListView listView) {
        list.getCleanupController().start();
        listView.invalidateViews();
    }

    /**
     * Tab 0's clearable notifications go into the box; tab 1's collected ones are dropped from the
     * service. Ongoing notifications stay.
     */
    void cleanList(NotifyBoxList list, boolean collect) {
        ArrayList removed = new ArrayList();
        Iterator it = list.getItems().iterator();
        while (it.hasNext()) {
            NotificationBean bean = (NotificationBean) it.next();
            if (bean.getRecord() == null || !bean.isOngoing()) {
                removed.add(bean.getRecord());
                it.remove();
            }
        }
        if (!sPreviewMode) {
            for (Object record : removed) {
                if (collect) {
                    NotifyCleanClient.getInstance().addRecord(getContext(), (NotificationRecord) record);
                } else {
                    NotifyCleanClient.getInstance().removeRecord(getContext(), (NotificationRecord) record);
                }
            }
        }
        if (!collect) {
            pendingRecords.clear();
            secondListDirty = true;
        } else {
            firstListDirty = true;
        }
        list.notifyDataSetChanged();
        updateCounts(firstItems, secondItems, currentTab);
        list.getCleanupController().finish();
    }

    /** Hides the shade after a notification was opened. */
    void collapse() {
        NotifyCenterManager.hide();
    }

    /** Closes the box and goes back to the panel. */
    void close() {
        setBoxState(false, true);
        if (boxListener != null) {
            boxListener.onBoxClosed();
        }
    }
}
