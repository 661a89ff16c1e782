/*
 * Drives the junk scan-and-clean page. Creating the view starts a scan when the shared state count
 * is 0, and the SDK cleaner and the cache scanner report back through callbacks wrapped for the
 * main thread. The shared trashState count moves to 1 on scan start, to 2 on cancel and to 3 when
 * cleaning starts. onCleanFinished fills the result list, records statistics and cleans at once
 * when nothing was found. startClean animates the list out and later attaches the result page,
 * after which the back key is held while that page cannot finish.
 */
package com.solviren.master.trash;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.solviren.common.filesystem.storage.event.StorageEvent;
import com.solviren.common.filesystem.storage.event.StorageEventBus;
import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.thread.ManagedThread;
import com.solviren.common.uilib.template.BasePage;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.kingmaster.toolbox.access.notify.entrance.NotifyEntranceCard;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.master.trash.list.FilteredCategory;
import com.solviren.master.trash.list.TrashBehavior;
import com.solviren.master.trash.list.TrashCount;
import com.solviren.master.trash.list.TrashGroup;
import com.solviren.master.trash.list.TrashPreferences;
import com.solviren.master.trash.list.TrashProgressStore;
import com.solviren.master.trash.list.TrashSizeInfo;

import newpackage.tmsdk.fg.module.cleanV2.b_2;
import newpackage.tmsdk.fg.module.cleanV2.g;
import newpackage.tmsdk.fg.module.cleanV2.h;

import java.util.List;
import java.util.Objects;

public class TrashCleanPageView extends BasePage {
    TrashContentView contentView;
    private b_2 cleaner;
    private CacheScanner cacheScanner;
    private TrashResultPage pageController;
    TrashCount trashState;
    FilteredCategory scanResult;
    private boolean isCleaning;
    private long cleanSize;
    private h scanCallback;
    private g cleanCallback;
    private ManagedThread threadRunner;
    private TrashSizeInfo cleanStats;
    private boolean fromEntry;
    private boolean cleanStarted;
    private TrashBehavior statsHolder;
    public TrashContentCallback contentListener;

    /**
     * The callbacks and the precache thread are created once here and reused for every scan and
     * clean on this page.
     */
    public TrashCleanPageView(Context context, String pageId) {
        super(context, pageId);
        cleanStarted = false;
        scanCallback = new CleanScanCallback(this);
        cleanCallback = new CleanStepCallback(this);
        threadRunner = new CleanPrecacheTask(this);
        contentListener = new CleanButtonListener(this);
    }

    @Override
    protected View createContentView() {
        // trashState is shared with the content view and its clean button, so the counts set here
        // drive the button.
        trashState = new TrashCount();
        pageController = new TrashResultPage();
        contentView = new TrashContentView(trashState);
        contentView.setCallback(contentListener);
        contentView.setLoader(getIconLoader());
        contentView.initView(context, null);
        return contentView.getContentView();
    }

    @Override
    protected void initView() {
        cleanStats = new TrashSizeInfo();
        cacheScanner = new CacheScanner();
        cleaner = (b_2) newpackage.tmsdk.fg.a.b_2.a(b_2.class);
        statsHolder = new TrashBehavior();

        // A scan starts only while the state count is 0.
        if (trashState.getCount() == 0) {
            resetView();
            startScan();
        }

        Intent intent = getIntent();
        // A missing intent counts as entry 0, so no entry report is sent.
        int entryType = intent != null ? intent.getIntExtra("entry", 0) : 0;

        if (entryType == 2) {
            FastReportManager.reportActionData(382208);
        }
    }

    private void resetView() {
        contentView.resetView();
    }

    private void startScan() {
        // Posted before the SDK scan starts. If results arrive first, showList leaves the result
        // adapter in place.
        BackgroundRunner.postDelayed(new ScanDelayRunnable(this), 180L);
        MainThreadCallback mainCallback = new MainThreadCallback(scanCallback);
        // requireNonNull throws if this runs before initView has created the cache scanner.
        CleanCallbackWrapper callbackWrapper = new CleanCallbackWrapper(Objects.requireNonNull(cacheScanner),
                mainCallback);
        cleaner.b(callbackWrapper, null);
        trashState.setCount(1);
        // Stores the scan start time. reportStatistics subtracts it from the time stored by
        // setCacheSize, so a start at 1000 and results at 4500 report 3500.
        cleanStats.setJunkSize(System.currentTimeMillis());
    }

    final void cancelScan() {
        TrashLogger.log("cancel scanning");
        // Stops both sources, the SDK through a(1) and the cache task, before recording state 2.
        cleaner.a(1);
        cacheScanner.cancelScan();
        trashState.setCount(2);
    }

    void startClean(FilteredCategory category, long delay) {
        // Set even when there is nothing to clean, so onKeyDown checks the result page from this
        // point on.
        cleanStarted = true;
        if (category == null || category.getSource() == null) {
            return;
        }

        TrashLogger.log("clean staring");
        // Sums under FILTER_ALL and FILTER_SELECTED_ALL, whose difference reportClean stores as
        // uncleaned.
        long totalSize = category.sumMatching(FilteredCategory.FILTER_ALL);
        long selectedSize = category.sumMatching(FilteredCategory.FILTER_SELECTED_ALL);
        MainThreadCleanCallback mainCallback = new MainThreadCleanCallback(cleanCallback);
        cleaner.a(category.getSource(), mainCallback);

        List items = category.getItems();
        // The precache thread starts only when markAppsUsed returns true.
        isCleaning = TrashPreferences.getInstance().markAppsUsed(items);

        if (isCleaning) {
            threadRunner.startThread();
        }

        trashState.setCount(3);
        contentView.animateListOut();
        // Keeps the selected total for showCleanResult to display.
        cleanSize = selectedSize;
        updateStats(2, selectedSize);
        reportClean(totalSize, selectedSize);

        // Rows animate out 500 ms apart, so the result appears after whichever is shorter, that
        // stagger or delay; for example, 4 rows and a delay of 3000 give 2000 ms.
        long listDelay = contentView.getGroupCount() * 500L;
        BackgroundRunner.postDelayed(new CleanDelayRunnable(this, category), Math.min(listDelay, delay));

        notifyAccessibility();
    }

    void onCleanFinished(FilteredCategory category, boolean fromEntry) {
        this.fromEntry = fromEntry;
        scanResult = category;
        // Groups are built once and used both for the result list and for its group types.
        List groups = TrashGroup.collectGroups(category);
        contentView.updateCleanButton(category);
        contentView.showScanResult(category);
        contentView.showCleanResult(category, groups);

        long totalSize = category.sumMatching(FilteredCategory.FILTER_ALL);
        long selectedSize = category.sumMatching(FilteredCategory.FILTER_SELECTED_ALL);
        updateStats(1, selectedSize);
        // Passes 0 as the selected size, so when fromEntry is set the whole total is stored as
        // uncleaned.
        reportClean(totalSize, 0L);
        cleanStats.setChecked(fromEntry);
        // Stores the result time, which reportStatistics pairs with the scan start time.
        cleanStats.setCacheSize(System.currentTimeMillis());
        cleanStats.setApkSize(selectedSize);
        cleanStats.setResidueSize(totalSize);
        reportStatistics(cleanStats);

        // When nothing was found, cleaning starts at once with no delay and goes straight to the
        // result page.
        if (totalSize == 0) {
            startClean(scanResult, 0L);
        }

        notifyAccessibility();
    }

    public void notifyAccessibility() {
        // The entry task runs only when this accessibility setting reports enabled.
        if (AccessSettings.isAccess21Enabled(AppContextHolder.getContext())) {
            AppContextHolder.startTask("NotifyEntranceTask", NotifyEntranceCard.class, null);
        }
    }

    void onScanFinished(FilteredCategory category) {
    }

    @Override
    protected boolean onBackPressed() {
        // Back cancels scanning before the base page handles the key.
        cancelScan();
        return super.onBackPressed();
    }

    private void updateStats(int type, long size) {
        statsHolder.setType(type);
        statsHolder.setSize(size);
        statsHolder.save();
    }

    private void reportClean(long totalSize, long selectedSize) {
        // Only pages marked fromEntry store the uncleaned size; for example, a total of 900 with
        // 600 selected stores 300.
        if (fromEntry) {
            new TrashProgressStore().setUnCleanSize(totalSize - selectedSize);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the result page before the base teardown.
        pageController.release();
        super.onDestroy();
    }

    void showCleanResult(FilteredCategory category) {
        // The anchor is made visible before the result page inflates into it.
        ViewGroup anchor = contentView.getResultAnchor();
        int titleColor = getColor(2131427606L);
        contentView.applyTitleColor(titleColor);
        anchor.setVisibility(View.VISIBLE);
        pageController.inflateAndAttach(context, anchor);
        pageController.setResultSize(cleanSize);
        pageController.showResult();
    }

    @Override
    protected boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once cleaning has started, back is consumed while the result page reports it cannot
        // finish.
        if (KeyEvent.KEYCODE_BACK == keyCode && cleanStarted && pageController != null
                && !pageController.canFinish()) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void reportStatistics(TrashSizeInfo info) {
        // The arguments are sent in order: the checked flag as 1 or 0, the elapsed milliseconds,
        // the total size and the selected size.
        int checked = info.isChecked() ? 1 : 0;
        long diff = info.getCacheSize() - info.getJunkSize();
        String[] args = new String[]{
                String.valueOf(checked),
                String.valueOf(diff),
                String.valueOf(info.getResidueSize()),
                String.valueOf(info.getApkSize()),
        };

        StorageEvent event = new StorageEvent(382227, System.currentTimeMillis(), args);
        StorageEventBus.getInstance().post(event);
    }
}
