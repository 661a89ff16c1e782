/*
 * Memory scan result page. An event with id 4 that carries a ResultLayerBean refreshes the shared
 * FinishPageDataManager, records visits and reports, loads the result cards in a ManagedThread,
 * and builds the header, list and settings popup. The loader threads and the card chooser send
 * their results through ResultMessageHandler, which adds or removes cards on its looper; pausing
 * filters out cards that are unavailable. Leaving through the button, the back key or handler
 * message 4 posts layer call 1 with keepAlive and releases all cards, and keepAlive also decides
 * whether the wave view's position drives a fade transition to page 1.
 */
package com.solviren.master.main.ui.page.layer;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solviren.common.app.KApplication;
import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.uilib.KBaseListView;
import com.solviren.common.uilib.PopupListMenu;
import com.solviren.common.uilib.PopupMenuItem;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.processwall.data.CalculateUtil;
import com.solviren.master.main.ui.KMLogcatActivity;
import com.solviren.master.main.ui.finishpage.data.FinishPageItemInfo;
import com.solviren.master.main.ui.finishpage.a.FinishPageDetail;
import com.solviren.master.main.ui.finishpage.b.PageKeys;
import com.solviren.master.main.ui.finishpage.manager.FinishPageDataManager;
import com.solviren.master.main.ui.finishpage.manager.FinishPageManager;
import com.solviren.master.main.ui.finishpage.manager.FinishPageVisitTracker;
import com.solviren.master.main.ui.finishpage.manager.MemorySqueezeManager;
import com.solviren.master.main.ui.finishpage.ui.FinishPageAdapter;
import com.solviren.master.main.ui.finishpage.ui.item.FinishPageItem;
import com.solviren.master.main.ui.finishpage.ui.item.FinishPageItemChooser;
import com.solviren.master.main.ui.page.layer.bean.ResultLayerBean;
import com.solviren.master.main.ui.page.scenes.ScenesManager;
import com.solviren.masterlib.layer.page.PageHost;
import com.solviren.masterlib.layer.view.ColorWaveView;
import com.solviren.masterlib.layer.view.MagicBallLayer;
import com.solviren.masterlib.layer.view.animation.BaseLayerAnimation;
import com.solviren.masterlib.layer.view.animation.FadeTransition;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.kingstudio.purify.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 内存扫描结果页
 */
public class MemoryResultLayer extends BaseResultLayer {


    private FinishPageDataManager controller;
    FinishPageAdapter resultAdapter;
    /**
     * cardAdapter chooses which cards to show for the result; loadResult creates it before
     * loadItems starts the thread that calls its filter.
     */
    FinishPageItemChooser cardAdapter;
    FinishPageItemInfo resultData;
    List items = new ArrayList();
    /**
     * keepAlive is refreshed from the transition args in createDialog and passed along each time
     * the page is left; it also hides the wave view on page changes.
     */
    boolean keepAlive = false;
    /**
     * Built during field initialization, after init has run, so the handler binds to the looper of
     * the thread that constructs the layer.
     */
    Handler handler = new ResultMessageHandler(this);
    private FinishPageVisitTracker scanState;
    private MemorySqueezeManager cleanState;
    PopupListMenu settingPopup;
    private ColorWaveView waveView;
    private AdapterView.OnItemClickListener itemClickListener = new WhiteListItemClickListener(this);

    public MemoryResultLayer(@NonNull Context context, @NonNull PageHost pageHost) {
        super(context, pageHost);
    }

    @Override
    protected void init() {
        controller = FinishPageDataManager.getInstance();
    }

    private void loadResult() {
        // The result info and detail are read before the chooser is built, and the chooser must
        // exist before loadItems starts the thread that filters through it.
        resultData = controller.getStatusInfo();
        FinishPageDetail detail = controller.buildDetail();
        reportResult(resultData);
        cleanAfterScan(resultData);
        cardAdapter = new FinishPageItemChooser(getContext(), detail, handler, getToastHelper(), false);
        loadItems(resultData);
        scanState = FinishPageManager.getInstance().getVisitTracker();
        cleanState = FinishPageManager.getInstance().getCountdown();
        // The visit is recorded only outside the cooling time, and the countdown only once its
        // result is no longer valid, so repeated visits inside those windows leave them unchanged.
        if (!scanState.isWithinCoolingTime()) {
            scanState.recordVisit();
        }
        if (!cleanState.isResultValid()) {
            cleanState.recordVisit();
        }
        setLockScene(controller.getCount());
    }

    private void initViews() {
        final View rootView = getContentView();
        KBaseListView list = (KBaseListView) rootView.findViewById(R.id.finish_page_list_view);
        rootView.findViewById(R.id.finish_page_btn).setOnClickListener(this);
        View header = rootView.findViewById(R.id.memory_head_container);
        ImageView back = (ImageView) rootView.findViewById(R.id.memory_layer_title_bar_back_array);
        TextView title = (TextView) rootView.findViewById(R.id.memory_layer_title_bar_name);
        TextView headPreDesc = (TextView) rootView.findViewById(R.id.memory_head_up_text);
        TextView headMain = (TextView) rootView.findViewById(R.id.memory_head_number);
        TextView headMainUnit = (TextView) rootView.findViewById(R.id.memory_head_unit);
        ImageView mark = (ImageView) rootView.findViewById(R.id.memory_layer_title_bar_log_mark);
        // The log mark is shown and clickable only when isAccess15Enabled returns false; otherwise
        // it is removed from the layout.
        if (!AccessSettings.isAccess15Enabled(getContext())) {
            mark.setVisibility(View.VISIBLE);
            mark.setImageResource(R.drawable.root_log_icon);
            mark.setOnClickListener(this);
        } else {
            mark.setVisibility(View.GONE);
        }

        View setting = rootView.findViewById(R.id.memory_layer_title_bar_setting);
        setting.setVisibility(View.VISIBLE);
        title.setText(getString(R.string.main_layer_card_memory_title));
        headPreDesc.setText(R.string.finish_page_header_memory_desc);
        CalculateUtil.SizeAndUnit unit = controller.getSizeUnit();
        headMain.setText(unit.mSize);
        headMain.setTextColor(getColor(R.color.standard_green));
        headMainUnit.setText(unit.mUnit);
        headMainUnit.setTextColor(getColor(R.color.standard_green));

        back.setOnClickListener(this);
        list.setToastHelper(getToastHelper());
        resultAdapter = new FinishPageAdapter(getContext(), resultData);
        resultAdapter.setItems(items);
        list.setAdapter(resultAdapter);
        List popupItems = createSettingItems();
        settingPopup = new PopupListMenu(getContext(), setting, false);
        settingPopup.setItems(popupItems);
        settingPopup.setOnItemClickListener(itemClickListener);

        setting.setOnClickListener(this);
        startEntryAnimation(header, list);
    }


    private void startEntryAnimation(View header, ListView list) {
        // The header fades in over 500 ms while the list stays invisible; 200 ms later
        // ListEntryAnimationRunnable shows the list and slides its rows in.
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(500);
        header.startAnimation(animation);
        list.setVisibility(View.INVISIBLE);
        BackgroundRunner.postDelayed(new ListEntryAnimationRunnable(this, list), 200);
    }

    private void reportResult(FinishPageItemInfo resultData) {
        FinishPageManager.getInstance().createRefreshTimer(resultData).recordVisit();
        FastReportManager.reportActionData(PageKeys.getPageTitleId(resultData.getValue()));
    }

    private void cleanAfterScan(FinishPageItemInfo resultData) {
        // Cleaning runs only in the main process; in any other process the result is still
        // reported, but nothing is cleaned.
        if (KApplication.isMainProcess()) {
            FinishPageManager.getInstance().createRefreshTimer(resultData).clean();
        }
    }

    private void loadItems(FinishPageItemInfo resultData) {
        new LoadResultItemsThread(this, resultData).startThread();
    }

    /**
     * Removes every card whose type equals type or, when relate is not 0, whose subtype equals
     * relate; each removed card is counted in the stats and released. For example, removeCards(5,
     * 0) drops all type-5 cards whatever their subtype, while removeCards(5, 2) also drops cards
     * of other types with subtype 2. The chooser then marks the remaining cards again, and the
     * list is redrawn.
     */
    final void removeCards(int type, int relate) {
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            FinishPageItem item = (FinishPageItem) iterator.next();
            // && binds tighter than ||, so the subtype test counts only when relate is not 0.
            if (item.getType() == type || relate != 0 && item.getSubType() == relate) {
                reportStatistics(item.getType());
                item.release();
                iterator.remove();
            }
        }
        cardAdapter.markFollowingItems(items);
        resultAdapter.setItems(items);
        resultAdapter.notifyDataSetChanged();
    }

    void refreshCards(List refreshList) {
        // Each card in refreshList removes every card that shares its type, or its subtype if that
        // is not 0, so the list can lose more cards than refreshList holds.
        for (FinishPageItem item : (List<FinishPageItem>) refreshList) {
            removeCards(item.getType(), item.getSubType());
        }
    }

    /**
     * A card of type 3 counts as completed, and the pause filter keeps it.
     */
    boolean isCompletedCard(FinishPageItem chosen) {
        return chosen.getType() == 3;
    }

    private void filterItems() {
        new FilterCompletedItemsThread(this).startThread();
    }

    @Override
    protected View createRootView() {
        View v = getInflater().inflate(R.layout.memory_result_content_layout, null);
        waveView = (ColorWaveView) v.findViewById(R.id.memory_color_wave);
        v.setOnClickListener(this);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (waveView != null) {
            waveView.release();
        }
    }

    @Override
    public void sendEvent(int msgId, int fromId, Object... args) {
        super.sendEvent(msgId, fromId, args);
        switch (msgId) {
            // Event 4 is the only one that fills the page, and it needs a ResultLayerBean as its
            // first argument; with no arguments nothing is loaded or built. The order matters: the
            // controller is refreshed before loadResult reads it, and initViews uses the
            // resultData and items that loadResult sets.
            case 4:
                if (args != null && args.length > 0) {
                    ResultLayerBean data = (ResultLayerBean) args[0];
                    applyResult(data);
                    loadResult();
                    initViews();
                }
                break;
            default:
                break;
        }
        switch (fromId) {
            case 2:
                if (waveView != null) {
                    waveView.setVisibility(View.VISIBLE);
                    waveView.start();
                }
                break;
            default:
                break;
        }
    }

    private void applyResult(ResultLayerBean data) {
        if (data != null) {
            controller.refresh(data);
        }
    }

    private void setLockScene(int count) {
        // Only a controller count of exactly 3 unlocks the memory scene key; any other count
        // leaves the lock as it is.
        if (3 == count) {
            ScenesManager.getInstance().setLock("scenes_lock_key_memory", false);
        }
    }

    @Override
    public void sendMessage(int what, Object... args) {
        super.sendMessage(what, args);
        switch (what) {
            // Message 4 releases every card but, unlike onClick, posts no layer call.
            case 4:
                releaseCards();
                break;
            default:
                break;
        }
    }

    final void releaseCards() {
        for (FinishPageItem item : (List<FinishPageItem>) items) {
            item.release();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.finish_page_btn || id == R.id.memory_layer_title_bar_back_array) {
            postLayerCall(1, true, keepAlive);
            releaseCards();
        } else if (id == R.id.memory_layer_title_bar_setting) {
            settingPopup.show();
        } else if (id == R.id.memory_layer_title_bar_log_mark) {
            Intent intent = KMLogcatActivity.newIntent(getContext(), "");
            getContext().startActivity(intent);
        }
    }

    private List createSettingItems() {
        List list = new ArrayList();
        list.add(new PopupMenuItem(getString(R.string.unroot_setting_whitelist), false));
        return list;
    }

    @Override
    public void onPause() {
        // Filtering starts only when there are cards; its result comes back as handler message 3.
        if (!items.isEmpty()) {
            filterItems();
        }
    }

    private void reportStatistics(int type) {
        // Only types 7 and 5 are reported, each with its own stat id; a removed card of any other
        // type sends nothing.
        if (type == 7) {
            StatsReporter.report(382121);
        } else if (type == 5) {
            StatsReporter.report(382115);
        }
    }

    @Override
    public int getPageId() {
        return 4;
    }

    @Override
    public Object[] getStateArgs() {
        // The state args are the wave view's current Y and height, boxed as Floats, in the same
        // order in which createDialog reads startY and magicY from args[0].
        float transY = waveView.getY();
        float hight = waveView.getHeight();
        return new Object[]{transY, hight};
    }

    @Override
    public BaseLayerAnimation createDialog(int fromLayer, int toLayer, Object... args) {
        // keepAlive is read again from the args on each call, and keeps its earlier value when the
        // args do not carry it.
        keepAlive = readKeepAlive(args);
        // The custom fade is used only when keepAlive is set and the move is from page 4 to page
        // 1; every other case uses the base layer's transition.
        boolean keepWave = keepAlive && fromLayer == 4 && toLayer == 1;
        if (keepWave) {
            float startY = 0;
            float magicY = 0;
            try {
                Object o[] = (Object[]) args[0];
                startY = (Float) o[0];
                magicY = (Float) o[1];
            } catch (Throwable ignored) {
            }
            Resources res = AppContextHolder.getContext().getResources();
            float waveFullY = ColorWaveView.getFullHeight() + res.getDimension(R.dimen.memory_layer_head_height);
            // The end Y is the wave's full height plus the header height and the wave's top
            // margin, minus magicY; for example, 300 + 200 + 40 − 100 gives 440.
            float endY = waveFullY + res.getDimension(R.dimen.memory_layer_wave_margin_top) - magicY;
            BaseLayerAnimation anim = new FadeTransition(1000, null, true, fromLayer, toLayer, getContentView(), true, startY, endY);
            return anim;
        } else {
            return super.createDialog(fromLayer, toLayer, args);
        }
    }

    private boolean readKeepAlive(Object[] args) {
        try {
            // Reads args[1] as an array and its second element as the flag; if args[1] is shorter,
            // null or of another type, the current keepAlive is returned.
            if (args != null && args.length > 1) {
                Object o[] = (Object[]) args[1];
                if (o != null && o.length > 1) {
                    boolean keep = (Boolean) o[1];
                    return keep;
                }
            }
        } catch (Throwable ignored) {
        }
        return keepAlive;
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        // The back key takes the same exit path as the finish button and is consumed; other keys
        // go to the base layer.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            postLayerCall(1, true, keepAlive);
            releaseCards();
            return true;
        }
        return super.onKeyEvent(keyCode, event);
    }

    @Override
    public void onTransition(int fromPage, int toPage) {
        super.onTransition(fromPage, toPage);
        if (fromPage == 4 && toPage == 1) {
            MagicBallLayer.getInstance().setRingsEnabled(true);
            if (waveView != null) {
                waveView.setVisibility(View.VISIBLE);
                waveView.start();
            }
        }
    }

    @Override
    public void onPageChange(int fromPage, int toPage) {
        super.onPageChange(fromPage, toPage);
        // Entering page 4 from page 1 turns the rings off and stops the wave, hiding it when
        // keepAlive is set; the reverse move only sets the wave's visibility in the same way.
        if (fromPage == 1 && toPage == 4) {
            MagicBallLayer.getInstance().setRingsEnabled(false);
            if (waveView != null) {
                waveView.setVisibility(keepAlive ? View.INVISIBLE : View.VISIBLE);
                waveView.stop();
            }
        } else if (fromPage == 4 && toPage == 1) {
            if (waveView != null) {
                waveView.setVisibility(keepAlive ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }
}
