/*
 * Hosts the event-center home view full-size and manages the list of event-center items, each with
 * a state and an order. While attached it subscribes to the EventBus and reacts to refresh,
 * app-launch, back-key, search, item-change and keyboard events. States and order are persisted to
 * SharedPreferences under "state_<TYPE>" and "index_<TYPE>" keys. Every save also pushes the
 * checked or resident items to the home view and reports two item states to StatsReporter.
 * MainPageListener callbacks are rebroadcast as EventBus events so other views can react to page
 * changes.
 */
package com.bridera.lockersuit.eventcenter.views;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.bridera.lockercommon.log.ExceptionLogger;
import com.bridera.lockersuit.eventcenter.model.ECBackKeyEvent;
import com.bridera.lockersuit.eventcenter.model.ECBackPressEvent;
import com.bridera.lockersuit.eventcenter.model.ECEditOpenEvent;
import com.bridera.lockersuit.eventcenter.model.ECHideKeyboardEvent;
import com.bridera.lockersuit.eventcenter.model.ECHomeOpenEvent;
import com.bridera.lockersuit.eventcenter.model.ECItem;
import com.bridera.lockersuit.eventcenter.model.ECItemState;
import com.bridera.lockersuit.eventcenter.model.ECItemViewType;
import com.bridera.lockersuit.eventcenter.model.ECItemsChangedEvent;
import com.bridera.lockersuit.eventcenter.model.ECLaunchAppEvent;
import com.bridera.lockersuit.eventcenter.model.ECRefreshEvent;
import com.bridera.lockersuit.eventcenter.model.ECSearchEvent;
import com.bridera.lockersuit.eventcenter.model.ECSearchOpenEvent;
import com.bridera.lockersuit.eventcenter.model.ECShowKeyboardEvent;
import com.bridera.lockersuit.ui.mainpage.UnLockScene;
import com.bridera.lockersuit.ui.mainpage.MainPageManager;
import com.bridera.lockersuit.ui.mainpage.MainPageListener;
import com.bridera.lockersuit.utils.StatsReporter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ECMainView extends RelativeLayout implements MainPageListener {

    /**
     * Stays null until initHomeView runs, which is why saveItemStates checks it before pushing
     * data.
     */
    private ECHomeView homeView;
    /**
     * Both loadItemStates and saveItemStates dereference this without a check, so it must be set
     * before either runs.
     */
    SharedPreferences prefs = null;

    public ECMainView(Context context) {
        this(context, null);
    }

    public ECMainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ECMainView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Posting defers home-view creation to a later pass on the UI thread instead of running it
        // inside the constructor.
        post(new InitHomeViewRunnable(this, context));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs with the unregister and removeListener calls on detach, so events and page
        // callbacks arrive only while the view is attached.
        EventBus.getDefault().register(this);
        MainPageManager.getInstance().addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        MainPageManager.getInstance().removeListener(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ECRefreshEvent eventData) {
        openEditView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ECLaunchAppEvent eventData) {
        PackageManager manager = getContext().getPackageManager();
        // Returns null for a package with no launchable activity, and then nothing happens: no
        // launch, no stat, no unlock.
        Intent intent = manager.getLaunchIntentForPackage(eventData.getPackageName());
        if (intent != null) {
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK;
            // setFlags replaces whatever flags the launch intent already carried.
            if (!(getContext() instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            getContext().startActivity(intent);
            StatsReporter.reportEvent(397551, null, false);
            MainPageManager.getInstance().getPageHost().unlock(UnLockScene.RECENTLY_APPS);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(ECBackKeyEvent eventData) {
        // sendKeyDownUpSync blocks and may not be called from the main thread, which is why this
        // subscriber uses BACKGROUND thread mode.
        new Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ECSearchEvent eventData) {
        // A null or empty keyword is dropped; otherwise the search runs on a later UI-thread pass.
        if (!TextUtils.isEmpty(eventData.getKeyword())) {
            post(new SearchTask(this,eventData));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ECItemsChangedEvent eventData) {
        // A null list is ignored and the previous items are kept; a non-null list replaces them
        // and is persisted at once.
        if (eventData.getItems() != null) {
            items = eventData.getItems();
            saveItemStates();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ECHideKeyboardEvent eventData) {
        try {
            // A null view or a missing input service throws here, and the exception is caught and
            // logged.
            View v = eventData.getView();
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ECShowKeyboardEvent eventData) {
        try {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            // toggleSoftInput shows the keyboard if it is hidden but hides it if it is already
            // showing.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
    }

    /**
     * Holds ECItem objects in a raw List, and is null until loadItemStates runs or an
     * items-changed event arrives.
     */
    private List items = null;

    /**
     * Returns null before items are loaded. Otherwise it returns a new list, in the current item
     * order, holding only CHECKED or RESIDENT items; an item in any other state is left out.
     */
    public List getCheckedItems() {
        if (items == null){
            return null;
        }

        List list = new ArrayList();

        for(Object obj : items){
            ECItem item = (ECItem) obj;
            if (item.state == ECItemState.CHECKED || item.state == ECItemState.RESIDENT) {
                list.add(item);
            }
        }
        return list;
    }

    private void openEditView(){
        ECEditView editView = new ECEditView(getContext());
        // The items passed here may still be null if nothing has been loaded yet.
        editView.setData(items);
        MainPageManager.getInstance().getPageHost().showView(editView);
        StatsReporter.reportEvent(397555, null, false);
    }

    final void initHomeView() {
        homeView = new ECHomeView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(homeView, params);
    }

    /**
     * Builds one item for each ECItemViewType value. Each state comes from "state_<NAME>",
     * defaulting to the type's default state, and each index comes from "index_<NAME>", defaulting
     * to the type's ordinal, so on first run items follow enum order.
     */
    final void loadItemStates() {
        List items = new ArrayList();
        ECItemViewType[] types = ECItemViewType.values();
        for (ECItemViewType type : types) {
            ECItem item = new ECItem();
            item.setType(type);
            String stateString = prefs.getString("state_" + type.name(), type.getDefaultState().name());
            ECItemState state = null;
            try {
                // A stored name that matches no ECItemState constant makes valueOf throw; the
                // state then stays null and falls back to the type default below.
                state = ECItemState.valueOf(stateString);
            } catch (Exception e) {
                ExceptionLogger.log(e);
            }

            // 新闻模块的状态不需要使用缓存状态
            if (state == null || type == ECItemViewType.NEWS) {
                state = type.getDefaultState();
            }

            item.setState(state);
            item.setIndex(prefs.getInt("index_" + type.name(), type.ordinal()));
            items.add(item);
        }
        this.items = items;
        // Saving right after loading writes back normalized states and indexes, filling missing
        // keys and overwriting unparseable ones.
        saveItemStates();
    }

    private void saveItemStates() {
        // With no items, nothing is written, the home view is not updated and no states are
        // reported.
        if (items == null || items.size() == 0) {
            return;
        }
        // The loop stores each item's position in the sorted list rather than its old index, so
        // saved indexes always run 0..n-1. For example, stored indexes 0, 5 and 2 are saved back
        // as 0, 1 and 2.
        items = ECItem.sortByIndex(items);
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < items.size(); i++) {
            ECItem item = (ECItem) items.get(i);

            // The NEWS state is never persisted, which matches loadItemStates always using its
            // default.
            if (item.getType() != ECItemViewType.NEWS) {
                editor.putString("state_" + item.getType().name(), item.getState().name());
            }
            editor.putInt("index_" + item.getType().name(), i);
        }
        // apply commits the edits to memory now and writes them to disk asynchronously.
        editor.apply();

        if (homeView != null)
            homeView.setData(getCheckedItems());

        // Only APP_RECENTLY and AUTO_CLEAN report; -1 marks every other type as skipped, and the
        // reported flag is true for CHECKED or RESIDENT.
        for (Object object : items) {
            ECItem item = (ECItem) object;
            int id = -1;
            if (item.getType() == ECItemViewType.APP_RECENTLY) {
                id = 397553;
            } else if (item.getType() == ECItemViewType.AUTO_CLEAN) {
                id = 397554;
            }

            if (id != -1) {
                StatsReporter.reportState(id, (item.getState() == ECItemState.CHECKED || item.getState() == ECItemState.RESIDENT));
            }
        }
    }

    @Override
    public void onOpenEdit() {
        EventBus.getDefault().post(new ECEditOpenEvent());
    }

    @Override
    public void onOpenHome() {
        EventBus.getDefault().post(new ECHomeOpenEvent());
    }

    @Override
    public void onOpenSearch() {
        EventBus.getDefault().post(new ECSearchOpenEvent());
    }

    @Override
    public boolean onBackPressed() {
        EventBus.getDefault().post(new ECBackPressEvent());
        // Always returns false, whatever any subscriber does with the posted event.
        return false;
    }
}
